/*
 * Starts a discussion on a movie in one suspending call, forwarding the user id, text, movie id
 * and spoiler flag to the movie repository.
 */
package com.tellenia.domain.usecase.discussions

import com.tellenia.domain.model.movie.StartDiscussionResult
import com.tellenia.domain.repository.movie.MovieRepository
import com.tellenia.domain.usecase.base.BaseUseCase

class StartMovieDiscussionUseCase(
    private val movieRepository: MovieRepository
) : BaseUseCase<StartMovieDiscussionUseCase.Params, StartDiscussionResult>() {
    override suspend fun execute(params: Params): StartDiscussionResult {
        // The argument order differs from Params because description comes before movieId, so
        // reordering either side means keeping the two matched.
        return movieRepository.startDiscussion(params.userId, params.description, params.movieId, params.containsSpoilers)
    }

    data class Params(
        val userId: Long,
        val description: String,
        val movieId: Long,
        val containsSpoilers: Boolean
    )
}
