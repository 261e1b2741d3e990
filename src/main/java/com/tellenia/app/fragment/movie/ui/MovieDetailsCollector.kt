/*
 * Forwards each MovieDetailsViewState that a flow collection receives to the fragment's
 * handleMovieDetails, suspending until that call returns.
 */
package com.tellenia.app.fragment.movie.ui

import com.tellenia.app.model.MovieDetailsViewState

internal class MovieDetailsCollector(
    private val fragment: MovieFragment
) : suspend (MovieDetailsViewState) -> Unit {
    override suspend fun invoke(value: MovieDetailsViewState) {
        fragment.handleMovieDetails(value)
    }

}
