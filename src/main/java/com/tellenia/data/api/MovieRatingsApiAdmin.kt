/*
 * One form-encoded POST that sends a like/unlike request for feed content; the movieId argument
 * goes out as field id, and type defaults to rating.
 */
package com.tellenia.data.api

import com.tellenia.data.entity.response.common.RatersResponse
import com.tellenia.data.entity.response.movie.LikeMovieRatingResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MovieRatingsApiAdmin {

    @FormUrlEncoded
    @POST("/api/likeUnlikeFeed")
    suspend fun likeMovieRating(
        @Field("user_id") userId: Long,
        @Field("id") movieId: Long,
        @Field("type") type: String = "rating",
    ): RatersResponse<List<LikeMovieRatingResponse>>
}
