/*
 * Builds a paged flow of one movie's ratings, limited to the user's friends. It hands the user id,
 * movie id, language and the ONLY_FRIENDS type key to the shared paged repository call.
 */
package com.tellenia.domain.usecase.rating

import androidx.paging.PagingData

import com.tellenia.domain.model.MovieRatingType
import com.tellenia.domain.model.rating.Rating
import com.tellenia.domain.repository.ratings.RatingsRepository
import com.tellenia.domain.usecase.base.PagingUseCase

import kotlinx.coroutines.flow.Flow

class GetFriendMovieRatingsPagedUseCase(private val ratingsRepository: RatingsRepository) :
    PagingUseCase<GetFriendMovieRatingsPagedUseCase.Params, Rating>() {

    override fun createObservable(params: Params): Flow<PagingData<Rating>> {
        // Only the type key differs from GetOtherUsersRatingsPagedUseCase, which passes
        // OTHER_USERS.key to this same method.
        return ratingsRepository.getMovieRatingsPaged(params.userId, params.movieId, MovieRatingType.ONLY_FRIENDS.key, params.lang)
    }

    data class Params(
        val userId: Long, val movieId: Long, val lang: String
    )
}
