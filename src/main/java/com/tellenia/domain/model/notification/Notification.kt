/*
 * Holds one notification: read flag, creation time, numeric type, and an optional user and feed.
 */
package com.tellenia.domain.model.notification

import com.tellenia.domain.model.feed.FeedInfo
import com.tellenia.domain.model.user.UserInfo

data class Notification(
    val id: Long,
    val isRead: Boolean,
    val createdAt: Long,
    val user: UserInfo?,
    val type: Int,
    val feed: FeedInfo?
)
