/*
 * Holds the reply to starting a discussion: a success flag plus an optional ref_url, discussion_id
 * and user status, which comes from the user_level key.
 */
package com.tellenia.data.entity.response.movie

import com.google.gson.annotations.SerializedName
import com.tellenia.data.entity.response.user.status.UserStatusApiResponse

data class StartDiscussionResponse(val success: Boolean,
                                   @SerializedName("ref_url") val refUrl: String?,
                                   @SerializedName("discussion_id") val discussionId: Long?,
                                   @SerializedName("user_level") val userStatus: UserStatusApiResponse?)
