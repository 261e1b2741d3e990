/*
 * Posts a movie id and a user id to the add-or-remove watch list endpoint and returns the reply
 * wrapped in RatersResponse. The method carries no add or remove flag.
 */
package com.tellenia.data.api

import com.tellenia.data.entity.response.common.RatersResponse
import com.tellenia.data.entity.response.movie.UpdateWatchListResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface WatchListApiAdmin {

    @FormUrlEncoded
    @POST("/api/addRemoveToWatchList")
    suspend fun toWatchList(
        @Field("movie_id") movieId: Long,
        @Field("user_id") userId: Long,
    ): RatersResponse<UpdateWatchListResponse>
}
