/*
 * Activity counts nested as params in status responses, with the same fields and JSON keys as
 * UserProgressResponse.
 */
package com.tellenia.data.entity.response.user.status

import com.google.gson.annotations.SerializedName

data class ProgressApiResponse(
    val ratings: Int?,
    @SerializedName("watchlisted") val watchListed: Int?,
    val reviews: Int?,
    val followings: Int?,
    @SerializedName("discussion_boards") val discussionBoards: Int?,
    val followers: Int?,
)
