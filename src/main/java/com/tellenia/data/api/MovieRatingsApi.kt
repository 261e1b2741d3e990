/*
 * Retrofit calls to post and delete a user's rating of a movie and to page through a movie's
 * reviews and discussions.
 */
package com.tellenia.data.api

import com.tellenia.data.entity.response.common.RatersResponse
import com.tellenia.data.entity.response.movie.RateMovieResponse
import com.tellenia.data.entity.response.rating.RatingResponse
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MovieRatingsApi {

    /**
     * friends defaults to all. lang has no default and comes after page, so a caller that leaves
     * page at its default must pass lang by name.
     */
    @GET("/movie/reviews")
    suspend fun getMovieReviews(
        @Query("user_id") userId: Long,
        @Query("movie_id") movieId: Long,
        @Query("friends") type: String = "all",
        @Query("page") page: Int = 0,
        @Query("lang") lang: String,
        @Query("limit") limit: Int = 20
    ): RatersResponse<List<RatingResponse>>

    @FormUrlEncoded
    @POST("/rating")
    suspend fun rateMovie(
        @Field("description") description: String,
        @Field("rating") rating: Double,
        @Field("movie_id") movieId: Long,
        @Field("user_id") userId: Long,
        @Field("spoilers") ratingContainsSpoilers: Int
    ): RateMovieResponse

    /**
     * The DELETE sends the movie and user ids as query parameters, with no body.
     */
    @DELETE("/rating")
    suspend fun removeRating(
        @Query("movie_id") movieId: Long,
        @Query("user_id") userId: Long
    ): RateMovieResponse

    /**
     * Same path as MovieDiscussionsApi.getMovieDiscussions, but sends no lang query.
     */
    @GET("/movie/discussions")
    suspend fun getMovieDiscussions(
        @Query("user_id") userId: Long,
        @Query("movie_id") movieId: Long,
        @Query("page") page: Int = 0,
        @Query("limit") limit: Int = 20,
    ): RatersResponse<List<RatingResponse>>
}
