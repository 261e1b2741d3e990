/*
 * Copies the fragment's movie into the view model, then removes its rating when that movie is
 * non-null.
 */
package com.tellenia.app.fragment.movie.ui

private class MovieRemoveRatingAction(
    private val fragment: MovieFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.movie.value = fragment.movie
        fragment.movie?.let {
            fragment.viewModel.removeRating(it)
        }
    }
}
