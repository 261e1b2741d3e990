/*
 * Covers notifications: a paged notification stream for a user and language, plus two suspend
 * writes, one that sends the FCM token and one that updates read status.
 */
package com.tellenia.domain.repository.notifications

import androidx.paging.PagingData
import com.tellenia.domain.model.notification.Notification
import kotlinx.coroutines.flow.Flow

interface NotificationsRepository {

    // ==================== Notifications ====================

    fun getUserNotifications(
        userId: Long,
        lang: String
    ): Flow<PagingData<Notification>>

    // ==================== FCM Token ====================

    suspend fun updateFcmToken(firebaseToken: String)

    // ==================== Read Status ====================

    suspend fun updateIsRead()
}
