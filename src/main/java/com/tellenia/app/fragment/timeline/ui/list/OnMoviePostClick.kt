/*
 * Declares the callback for a movie post click, carrying the movie, position and post type string,
 * plus a no-op.
 */
package com.tellenia.app.fragment.timeline.ui.list

import com.tellenia.app.network.responses.Movie

interface OnMoviePostClick {
    fun onMoviePostClick(movie: Movie, position: Int, postType: String)

    companion object {
        val empty = object : OnMoviePostClick {
            override fun onMoviePostClick(movie: Movie, position: Int, postType: String) {}
        }
    }
}
