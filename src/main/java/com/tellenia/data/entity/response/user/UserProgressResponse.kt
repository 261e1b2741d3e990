/*
 * Per-user activity counts read from JSON, with the watchlisted and discussion_boards keys renamed
 * through SerializedName.
 */
package com.tellenia.data.entity.response.user

import com.google.gson.annotations.SerializedName

data class UserProgressResponse(
    val ratings: Int?,
    @SerializedName("watchlisted") val watchListed: Int?,
    val reviews: Int?,
    val followings: Int?,
    @SerializedName("discussion_boards") val discussionBoards: Int?,
    val followers: Int?,
)
