/*
 * Retrofit endpoints for user profiles, blocking, user search, push token registration and status
 * levels. Profile and status calls decode a RatersResponse wrapper, while searchFollowingUser
 * returns a bare list. blockUser, unBlockUser and updateFcmToken return nothing.
 */
package com.tellenia.data.api

import com.tellenia.data.entity.response.common.RatersResponse
import com.tellenia.data.entity.response.user.RatersUserResponse
import com.tellenia.data.entity.response.user.SearchedUserResponse
import com.tellenia.data.entity.response.user.status.StatusLevelsResponse
import com.tellenia.data.entity.response.user.status.UserStatusApiResponse
import com.tellenia.domain.model.user.RatersUser
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserApi {

    /**
     * Takes no arguments, so no user id is sent in the request itself.
     */
    @POST("/api/getMyProfile")
    suspend fun getMyProfile(): RatersResponse<RatersUserResponse>

    @FormUrlEncoded
    @POST("/api/getUserProfile")
    suspend fun getUserProfile(
        @Field("user_id") userId: Long
    ): RatersResponse<RatersUserResponse>

    /**
     * blockedUserId is nullable; Retrofit leaves a null value out of the form body.
     */
    @FormUrlEncoded
    @POST("/user/block")
    suspend fun blockUser(
        @Field("user_id") userId: Long,
        @Field("user_block_id") blockedUserId: Long?
    )

    @FormUrlEncoded
    @POST("/user/unblock")
    suspend fun unBlockUser(
        @Field("user_id") userId: Long,
        @Field("user_block_id") blockedUserId: Long?
    )

    /**
     * A null userId is left out of the query. exactMatch goes out as an integer flag, 0 by
     * default. The result is decoded straight into the domain RatersUser model.
     */
    @GET("/user-suggest")
    suspend fun searchUsers(
        @Query("query") query: String,
        @Query("user_id") userId: Long? = null,
        @Query("i_am_lucky") exactMatch: Int = 0
    ): RatersResponse<List<RatersUser>>

    /**
     * A null query is omitted. The user id goes out under the query name id.
     */
    @GET("/search/followers")
    suspend fun searchFollowingUser(
        @Query("id") userId: Long,
        @Query("query") query: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int = 20,
    ): List<SearchedUserResponse>

    /**
     * Posts the device token as a form field to the /user path and expects no response body.
     */
    @FormUrlEncoded
    @POST("/user")
    suspend fun updateFcmToken(
        @Field("user_id") id: Long,
        @Field("device_token") firebaseToken: String
    )

    @FormUrlEncoded
    @POST("/user/level")
    suspend fun getUserStatusDetails(
        @Field("user_id") userId: Long
    ): RatersResponse<UserStatusApiResponse>

    @FormUrlEncoded
    @POST("/levels")
    suspend fun getAvailableStatusLevels(
        @Field("user_id") userId: Long
    ): RatersResponse<StatusLevelsResponse>
}
