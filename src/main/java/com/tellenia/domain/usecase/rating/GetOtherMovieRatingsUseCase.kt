/*
 * Supplies a movie's ratings from users other than friends as a flow of whole lists. It passes
 * MovieRatingType.OTHER_USERS.key with the user id, movie id and language to the non-paged
 * repository call.
 */
package com.tellenia.domain.usecase.rating

import com.tellenia.domain.model.MovieRatingType
import com.tellenia.domain.model.rating.Rating
import com.tellenia.domain.repository.ratings.RatingsRepository
import com.tellenia.domain.usecase.base.SubjectUseCase

import kotlinx.coroutines.flow.Flow

class GetOtherMovieRatingsUseCase(private val ratingsRepository: RatingsRepository) :
    SubjectUseCase<GetOtherMovieRatingsUseCase.Params, List<Rating>>() {

    override fun createObservable(params: Params): Flow<List<Rating>> {
        // Matches GetFriendsMovieRatingsUseCase except for the type key.
        return ratingsRepository.getMovieRatings(params.userId, params.movieId, MovieRatingType.OTHER_USERS.key, params.lang)
    }

    data class Params(
        val userId: Long, val movieId: Long, val lang: String
    )

}
