/*
 * Single paged Retrofit GET for a movie's discussions in a given language; page starts at 0 by
 * default and limit is 20.
 */
package com.tellenia.data.api

import com.tellenia.data.entity.response.common.RatersResponse
import com.tellenia.data.entity.response.rating.RatingResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface MovieDiscussionsApi {

    @GET("/movie/discussions")
    suspend fun getMovieDiscussions(
        @Query("user_id") userId: Long,
        @Query("movie_id") movieId: Long,
        @Query("lang") lang: String,
        @Query("page") page: Int = 0,
        @Query("limit") limit: Int = 20,
    ): RatersResponse<List<RatingResponse>>
}
