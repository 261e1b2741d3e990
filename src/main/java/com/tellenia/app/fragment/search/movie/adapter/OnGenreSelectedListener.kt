/*
 * Callback for a tapped genre, with a shared no-op instance, empty, that adapters use as their
 * default so they never need a null check.
 */
package com.tellenia.app.fragment.search.movie.adapter

import com.tellenia.domain.model.genre.MovieGenre

interface OnGenreSelectedListener {
    fun onGenreSelected(movieGenre: MovieGenre)
    companion object {
        val empty: OnGenreSelectedListener = object : OnGenreSelectedListener {
            override fun onGenreSelected(movieGenre: MovieGenre) {}
        }
    }
}
