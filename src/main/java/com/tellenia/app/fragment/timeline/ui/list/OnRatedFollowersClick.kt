/*
 * Declares the callback for a click on rated followers of a possibly null movie, plus a no-op.
 */
package com.tellenia.app.fragment.timeline.ui.list

import com.tellenia.app.network.responses.Movie

interface OnRatedFollowersClick {
    fun onRatedFollowersClick(movie: Movie?)

    companion object {
        val empty = object : OnRatedFollowersClick {
            override fun onRatedFollowersClick(movie: Movie?) {}
        }
    }
}
