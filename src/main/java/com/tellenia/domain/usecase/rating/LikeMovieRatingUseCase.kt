/*
 * Records a like on one rating for a given user and returns the repository's LikeMovieRatingResult
 * unchanged. The suspend execute has no error handling, so repository failures reach the caller.
 */
package com.tellenia.domain.usecase.rating

import com.tellenia.domain.model.rating.LikeMovieRatingResult
import com.tellenia.domain.repository.ratings.RatingsRepository
import com.tellenia.domain.usecase.base.BaseUseCase

class LikeMovieRatingUseCase(private val ratingsRepository: RatingsRepository) : BaseUseCase<LikeMovieRatingUseCase.Params, LikeMovieRatingResult>() {

    override suspend fun execute(params: Params): LikeMovieRatingResult {
        return ratingsRepository.likeRating(params.userId, params.ratingId)
    }

    /**
     * The rating id identifies the rating being liked, and the user id identifies who likes it.
     */
    data class Params(
        val userId: Long, val ratingId:Long
    )
}
