/*
 * Pairs a follow flag with a user status that may be null.
 */
package com.tellenia.domain.model.user

import com.tellenia.domain.model.user.status.UserStatus

data class FollowUserResult(
    val isFollowing: Boolean,
    val userStatus: UserStatus?
)
