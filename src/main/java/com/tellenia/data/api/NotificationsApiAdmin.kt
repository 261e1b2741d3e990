/*
 * Form-encoded POST calls for a user's notifications: one marks them as read, the other fetches
 * one page.
 */
package com.tellenia.data.api

import com.tellenia.data.entity.response.common.RatersResponse
import com.tellenia.data.entity.response.notification.NotificationResponse
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface NotificationsApiAdmin {

    /**
     * Returns the raw OkHttp ResponseBody instead of a converted model, so reading any content is
     * left to the caller.
     */
    @FormUrlEncoded
    @POST("/api/updateIsRead")
    suspend fun updateIsRead(
        @Field("user_id") userId: Long
    ): ResponseBody

    /**
     * page has no default and must always be given; limit defaults to 20.
     */
    @FormUrlEncoded
    @POST("/api/getNotifications")
    suspend fun getUserNotifications(
        @Field("user_id") userId: Long,
        @Field("page") page: Int,
        @Field("limit") limit: Int = 20
    ): RatersResponse<List<NotificationResponse>>
}
