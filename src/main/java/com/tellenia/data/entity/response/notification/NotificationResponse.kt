/*
 * Gson-mapped notification that nests the acting user and an optional feed item.
 */
package com.tellenia.data.entity.response.notification

import com.google.gson.annotations.SerializedName
import com.tellenia.data.entity.response.user.UserInfoResponse

/**
 * isRead is an Int, not a Boolean, and no field has a default, so every value must be passed when
 * constructed in Kotlin.
 */
data class NotificationResponse(
    val id: Long,
    @SerializedName("is_read")
    val isRead: Int,
    @SerializedName("created_at")
    val createdAt: Long,
    val user: UserInfoResponse?,
    val type: Int,
    val feed: FeedInfoResponse?
)
