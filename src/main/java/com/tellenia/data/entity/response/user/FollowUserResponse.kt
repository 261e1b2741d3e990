/*
 * Result of a follow call: the follow state plus a user level, read from the user_level JSON key
 * into userStatus.
 */
package com.tellenia.data.entity.response.user

import com.google.gson.annotations.SerializedName
import com.tellenia.data.entity.response.user.status.UserStatusApiResponse

data class FollowUserResponse(
    @SerializedName("is_following")
    val isFollowing: Boolean,

    @SerializedName("user_level")
    val userStatus: UserStatusApiResponse?
) {
}
