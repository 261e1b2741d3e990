/*
 * Collects the view model's state flow with collectLatest, so a new state cancels any
 * handleMovieDetails call still running for the previous state; the scope argument is ignored.
 */
package com.tellenia.app.fragment.movie.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

private class MovieStateCollector(private val fragment: MovieFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) =
        fragment.viewModel.state.collectLatest(MovieDetailsCollector(fragment = fragment))
}
