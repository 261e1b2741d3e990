/*
 * Submits a movie rating: execute unpacks Params and hands every field to the ratings repository,
 * returning its RateMovieResult unchanged.
 */
package com.tellenia.domain.usecase.rating

import com.tellenia.domain.model.movie.RateMovieResult
import com.tellenia.domain.repository.ratings.RatingsRepository
import com.tellenia.domain.usecase.base.BaseUseCase

class RateMovieUseCase(private val ratingsRepository: RatingsRepository) :
    BaseUseCase<RateMovieUseCase.Params, RateMovieResult>() {
    override suspend fun execute(params: Params): RateMovieResult {
        // Arguments are positional, and userId and movieId are both Long, so reordering them would
        // still compile but swap the two ids.
        return ratingsRepository.rateMovie(
            params.userId,
            params.description,
            params.rating,
            params.movieId,
            params.ratingContainsSpoilers
        )
    }

    data class Params(
        val userId: Long,
        val description: String,
        val rating: Double,
        val movieId: Long,
        val ratingContainsSpoilers: Boolean
    )
}
