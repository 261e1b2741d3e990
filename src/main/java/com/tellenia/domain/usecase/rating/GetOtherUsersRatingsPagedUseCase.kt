/*
 * Builds a paged flow of one movie's ratings from users other than friends. It is the paged twin
 * of GetOtherMovieRatingsUseCase and sends the same OTHER_USERS key to getMovieRatingsPaged.
 */
package com.tellenia.domain.usecase.rating

import androidx.paging.PagingData

import com.tellenia.domain.model.MovieRatingType
import com.tellenia.domain.model.rating.Rating
import com.tellenia.domain.repository.ratings.RatingsRepository
import com.tellenia.domain.usecase.base.PagingUseCase

import kotlinx.coroutines.flow.Flow

class GetOtherUsersRatingsPagedUseCase(private val ratingsRepository: RatingsRepository) :
    PagingUseCase<GetOtherUsersRatingsPagedUseCase.Params, Rating>() {

    override fun createObservable(params: Params): Flow<PagingData<Rating>> {
        // The argument order here, user id, movie id, type key, then language, must match the
        // friend variant.
        return ratingsRepository.getMovieRatingsPaged(params.userId, params.movieId, MovieRatingType.OTHER_USERS.key, params.lang)
    }

    data class Params(
        val userId: Long, val movieId: Long, val lang: String
    )
}
