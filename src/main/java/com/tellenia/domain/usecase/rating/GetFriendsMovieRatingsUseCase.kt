/*
 * Supplies a movie's friend ratings as a flow of whole lists instead of pages, through the
 * SubjectUseCase base. It is the non-paged counterpart of GetFriendMovieRatingsPagedUseCase and
 * filters with the same ONLY_FRIENDS key.
 */
package com.tellenia.domain.usecase.rating

import com.tellenia.domain.model.MovieRatingType
import com.tellenia.domain.model.rating.Rating
import com.tellenia.domain.repository.ratings.RatingsRepository
import com.tellenia.domain.usecase.base.SubjectUseCase

import kotlinx.coroutines.flow.Flow

class GetFriendsMovieRatingsUseCase(private val ratingsRepository: RatingsRepository) :
    SubjectUseCase<GetFriendsMovieRatingsUseCase.Params, List<Rating>>() {

    override fun createObservable(params: GetFriendsMovieRatingsUseCase.Params): Flow<List<Rating>> {
        // Each emission is a complete list, so an empty list means no friend ratings were returned
        // for that movie.
        return ratingsRepository.getMovieRatings(params.userId, params.movieId, MovieRatingType.ONLY_FRIENDS.key, params.lang)
    }

    data class Params(
        val userId: Long, val movieId: Long, val lang: String
    )
}
