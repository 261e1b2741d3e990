/*
 * Declares the callback for a click on a movie at a position, plus a no-op instance.
 */
package com.tellenia.app.fragment.timeline.ui.list

import com.tellenia.app.network.responses.Movie

interface OnMovieClick {
    fun onMovieClick(movie: Movie, position: Int)
    companion object {
        val empty = object : OnMovieClick {
            override fun onMovieClick(movie: Movie, position: Int) {}
        }
    }
}
