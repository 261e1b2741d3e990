/*
 * Calls toWatchList with the fragment's movie id, or -1 when no movie is set.
 */
package com.tellenia.app.fragment.movie.ui

private class MovieWatchListAction(
    private val fragment: MovieFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.toWatchList(movieId = fragment.movie?.id ?: -1L)
    }
}
