/*
 * Answers the remove-watch dialog by copying the fragment's movie into the view model and then
 * calling toWatchList with its id, or -1 when the movie is null.
 */
package com.tellenia.app.fragment.movie.ui

import com.tellenia.app.dialog.OnRemoveWatchDialog

class MovieRemoveWatchListener(private val fragment: MovieFragment) : OnRemoveWatchDialog {
    override fun removeRating() {
        fragment.viewModel.movie.value = fragment.movie
        fragment.viewModel.toWatchList(movieId = fragment.movie?.id ?: -1L)
    }

}
