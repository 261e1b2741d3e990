/*
 * Declares rating access: the same query, keyed by user, movie, type and language, comes back
 * either as a paged flow or as a full-list flow. Suspend writes rate a movie, remove a rating and
 * like a rating.
 */
package com.tellenia.domain.repository.ratings

import androidx.paging.PagingData
import com.tellenia.domain.model.movie.RateMovieResult
import com.tellenia.domain.model.rating.LikeMovieRatingResult
import com.tellenia.domain.model.rating.Rating
import kotlinx.coroutines.flow.Flow

/**
 * removeRating takes movieId before userId, which is the reverse of likeRating's order; both are
 * Long, so a positional call with the two swapped still compiles.
 */
interface RatingsRepository {

    // ==================== Ratings ====================

    fun getMovieRatingsPaged(
        usedId: Long,
        movieId: Long,
        type: String,
        lang: String
    ): Flow<PagingData<Rating>>

    fun getMovieRatings(
        usedId: Long,
        movieId: Long,
        type: String,
        lang: String
    ): Flow<List<Rating>>

    // ==================== Rate Movie ====================

    suspend fun rateMovie(
        userId: Long,
        description: String,
        rating: Double,
        movieId: Long,
        ratingContainsSpoilers: Boolean
    ): RateMovieResult

    // ==================== Remove Rating ====================

    suspend fun removeRating(movieId: Long, userId: Long): RateMovieResult

    // ==================== Like Rating ====================

    suspend fun likeRating(userId: Long, movieId: Long): LikeMovieRatingResult
}
