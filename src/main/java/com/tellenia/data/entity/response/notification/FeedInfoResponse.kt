/*
 * Gson-mapped feed item that a notification refers to.
 */
package com.tellenia.data.entity.response.notification

import com.google.gson.annotations.SerializedName

/**
 * Only movieTitle lacks a default, so Kotlin callers must always pass it.
 */
data class FeedInfoResponse(
    val id: Long = -1L,
    val type: String? = "",
    @SerializedName("movie_title")
    val movieTitle: String?,
    @SerializedName("feed_url")
    val feedUrl: String? = null,
    @SerializedName("comment_id")
    val commentId: Long? = null,
)
