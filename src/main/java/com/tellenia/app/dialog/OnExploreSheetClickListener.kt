/*
 * Callbacks that receive a Movie and its list position for editing or removing ratings, removing
 * from the watch list, and ignoring.
 */
package com.tellenia.app.dialog

import com.tellenia.app.network.responses.Movie

interface OnExploreSheetClickListener {
    fun onEditRatingClick(movie: Movie, position: Int)
    fun onRemoveRatingClick(movie: Movie, position: Int)
    fun onRemoveToWatch(movie: Movie, position: Int)
    fun onIgnoreMovie(movie: Movie, position: Int)
}
