/*
 * Declares the callback that opens a bottom sheet for a movie at a position, plus a no-op
 * instance.
 */
package com.tellenia.app.fragment.timeline.ui.list

import com.tellenia.app.network.responses.Movie

interface OnMovieBottomSheetOpen {
    fun onBottomSheet(position: Int, movie: Movie)

    companion object {
        val empty = object : OnMovieBottomSheetOpen {
            override fun onBottomSheet(position: Int, movie: Movie) {}
        }
    }
}
