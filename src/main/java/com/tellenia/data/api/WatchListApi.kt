/*
 * Fetches one page of users for a user and movie pair from a GET endpoint with query parameters,
 * starting at page 1 with 20 per page.
 */
package com.tellenia.data.api

import com.tellenia.data.entity.response.common.RatersResponse
import com.tellenia.data.entity.response.user.UserInfoResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface WatchListApi {

    @GET("/friends-add-movie")
    suspend fun getToWatchListUsers(
        @Query("user_id") userId: Long,
        @Query("movie_id") movieId: Long,
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 20,
    ): RatersResponse<List<UserInfoResponse>>
}
