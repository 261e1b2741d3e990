/*
 * Declares Retrofit suspend endpoints for user social features: friend and user lists, search,
 * following changes, skipping onboarding, a country update and closing a level. Each call is a
 * form-encoded POST that carries a user_id. List calls page with page plus limit, and limit
 * defaults to 20. Retrofit builds the implementation, so callers only pass arguments and await the
 * result in a coroutine.
 */
package com.tellenia.data.api

import com.tellenia.data.entity.response.common.RatersResponse
import com.tellenia.data.entity.response.user.FacebookUserResponse
import com.tellenia.data.entity.response.user.FollowUserResponse
import com.tellenia.data.entity.response.user.PopularUserResponse
import com.tellenia.data.entity.response.user.SearchedUserResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface UserApiAdmin {

    @FormUrlEncoded
    @POST("/api/getUserFbFriends")
    suspend fun getFacebookFriends(
        @Field("user_id") id: Long,
        @Field("name") name: String? = null,
        @Field("page") page: Int,
        @Field("limit") limit: Int = 20,
    ): RatersResponse<List<FacebookUserResponse>>

    @FormUrlEncoded
    @POST("/api/getActiveUsers")
    suspend fun getPopularUsers(
        @Field("user_id") id: Long,
        @Field("page") page: Int,
        @Field("limit") limit: Int = 20,
    ): RatersResponse<List<PopularUserResponse>>

    @FormUrlEncoded
    @POST("/api/getCorrelatedUsers")
    suspend fun getRecommendedUsers(
        @Field("user_id") id: Long,
        @Field("page") page: Int,
        @Field("limit") limit: Int = 20,
    ): RatersResponse<List<PopularUserResponse>>

    /**
     * Here name defaults to an empty string rather than null, so the name field is always sent,
     * empty when no filter is given. A null authorId leaves author_id out.
     */
    @FormUrlEncoded
    @POST("/api/getUserFollowings")
    suspend fun getUserFollowings(
        @Field("user_id") userId: Long,
        @Field("author_id") authorId: Long?,
        @Field("page") page: Int,
        @Field("name") name: String = "",
        @Field("limit") limit: Int = 20,
    ): RatersResponse<List<SearchedUserResponse>>

    /**
     * This returns Unit, so no response body is read. A non-2xx status still throws an
     * HttpException from the suspend call.
     */
    @FormUrlEncoded
    @POST("/api/skipOnboarding")
    suspend fun skipOnboarding(@Field("user_id") userId: Long)

    /**
     * follow and unfollow send the same two fields and get the same response type; only the path
     * differs.
     */
    @FormUrlEncoded
    @POST("/api/follow")
    suspend fun follow(
        @Field("user_id") userId: Long,
        @Field("author_id") friendId: Long,
    ): RatersResponse<FollowUserResponse>

    @FormUrlEncoded
    @POST("/api/unfollow")
    suspend fun unfollow(
        @Field("user_id") userId: Long,
        @Field("author_id") friendId: Long,
    ): RatersResponse<FollowUserResponse>

    @FormUrlEncoded
    @POST("/api/searchUser")
    suspend fun searchUser(
        @Field("user_id") userId: Long,
        @Field("name") newText: String,
        @Field("page") page: Int,
        @Field("limit") limit: Int = 20,
    ): RatersResponse<List<SearchedUserResponse>>

    /**
     * Only country_code is posted to updateUser, so no other user fields change through this call.
     */
    @FormUrlEncoded
    @POST("/api/updateUser")
    suspend fun updateUserCountry(
        @Field("user_id") id: Long,
        @Field("country_code") countryCode: String,
    )

    @FormUrlEncoded
    @POST("/api/closeLevel")
    suspend fun confirmNewStatus(@Field("user_id") userId: Long)
}
