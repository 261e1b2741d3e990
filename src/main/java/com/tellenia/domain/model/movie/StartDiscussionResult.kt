/*
 * Bundles a success flag with an optional reference URL, discussion id and user status.
 */
package com.tellenia.domain.model.movie

import com.tellenia.domain.model.user.status.UserStatus

data class StartDiscussionResult(
    val success: Boolean,
    val refUrl: String?,
    val discussionId: Long?,
    val userStatus: UserStatus?
)
