/*
 * Removes a user's movie rating through the ratings repository, returning a RateMovieResult just
 * as rating does.
 */
package com.tellenia.domain.usecase.rating

import com.tellenia.domain.model.movie.RateMovieResult
import com.tellenia.domain.repository.ratings.RatingsRepository
import com.tellenia.domain.usecase.base.BaseUseCase

class RemoveMovieRatingUseCase(private val ratingsRepository: RatingsRepository) :
    BaseUseCase<RemoveMovieRatingUseCase.Params, RateMovieResult>() {
    override suspend fun execute(params: Params): RateMovieResult {
        // Unlike rateMovie, movieId comes before userId here; both are Long, so a swap compiles.
        return ratingsRepository.removeRating(params.movieId, params.userId)
    }

    data class Params(
        val movieId: Long,
        val userId: Long
    )
}
