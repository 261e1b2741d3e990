/*
 * Lets the app rate movies, remove ratings, list reviews in pages or all at once, and like
 * ratings, by calling the movie ratings APIs and mapping their responses to domain models. Rating,
 * removal and both review lists go through ratingsApi, while liking goes through ratingsApiAdmin.
 * The paged list is built by a Pager that gets its data from MovieReviewsDataSource, 20 items per
 * page. The class keeps no state besides the two API clients.
 */
package com.tellenia.data.repository.ratings

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.tellenia.data.api.MovieRatingsApi
import com.tellenia.data.api.MovieRatingsApiAdmin
import com.tellenia.data.mappers.Mappers.mapToLikeMovieRatingResult
import com.tellenia.data.mappers.Mappers.mapToMovieRating
import com.tellenia.data.mappers.Mappers.mapToRateMovieResult
import com.tellenia.domain.model.movie.RateMovieResult
import com.tellenia.domain.model.rating.LikeMovieRatingResult
import com.tellenia.domain.model.rating.Rating
import com.tellenia.domain.repository.ratings.RatingsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RatingsRepositoryImpl(
    private val ratingsApiAdmin: MovieRatingsApiAdmin,
    private val ratingsApi: MovieRatingsApi
): RatingsRepository {
    override suspend fun rateMovie(
        userId: Long,
        description: String,
        rating: Double,
        movieId: Long,
        ratingContainsSpoilers: Boolean
    ): RateMovieResult =
        mapToRateMovieResult(ratingsApi.rateMovie(
            description = description,
            rating = rating,
            movieId = movieId,
            userId = userId,
            ratingContainsSpoilers = if (ratingContainsSpoilers) 1 else 0
        ))

    /**
     * Removal is mapped by the same mapper as rateMovie, so callers handle both results as a
     * RateMovieResult.
     */
    override suspend fun removeRating(movieId: Long, userId: Long): RateMovieResult =
        mapToRateMovieResult(ratingsApi.removeRating(movieId, userId))

    override fun getMovieRatingsPaged(
        usedId: Long,
        movieId: Long,
        type: String,
        lang: String
    ): Flow<PagingData<Rating>> =
        Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = {
                MovieReviewsDataSource(ratingsApi, usedId, movieId, type, lang)
            }
        ).flow

    override fun getMovieRatings(
        usedId: Long,
        movieId: Long,
        type: String,
        lang: String
    ): Flow<List<Rating>> = flow {
        // All reviews come back from one request and are emitted as a single list; flowOn moves
        // the call and the mapping onto Dispatchers.IO, and any error is thrown to the collector.
        emit(ratingsApi.getMovieReviews(usedId, movieId, type, lang = lang).data
            .map { mapToMovieRating(it) })
    }.flowOn(Dispatchers.IO)

    /**
     * Only the first entry of the response data is mapped.
     */
    override suspend fun likeRating(
        userId: Long,
        movieId: Long
    ): LikeMovieRatingResult = mapToLikeMovieRatingResult(ratingsApiAdmin.likeMovieRating(
        userId = userId,
        movieId = movieId
    ).data[0])
}
