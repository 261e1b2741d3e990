/*
 * Serves the notifications repository through two APIs. One part is a paged notification list
 * backed by NotificationsDataSource. The other is a pair of calls, FCM token and read-state
 * updates, that take the user id from LocalStorage.
 */
package com.tellenia.data.repository.notifications

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.tellenia.data.api.NotificationsApiAdmin
import com.tellenia.data.api.UserApi
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.model.notification.Notification
import com.tellenia.domain.repository.notifications.NotificationsRepository
import kotlinx.coroutines.flow.Flow

class NotificationsRepositoryImpl(
    private val notificationsApiAdmin: NotificationsApiAdmin,
    private val userApi: UserApi,
    private val localStorage: LocalStorage
) : NotificationsRepository {

    /**
     * getNotifications takes no language, so lang is not sent.
     */
    override fun getUserNotifications(userId: Long, lang: String): Flow<PagingData<Notification>> {
        // The factory makes a new data source on each refresh, because an invalidated PagingSource
        // can't be reused. pageSize 20 only tunes the Pager, since the request carries a page
        // number and no size.
        return Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = {
                NotificationsDataSource(notificationsApiAdmin, userId)
            }
        ).flow
    }

    override suspend fun updateFcmToken(firebaseToken: String) {
        // -1 is sent when no user id is stored
        userApi.updateFcmToken(id = localStorage.userId ?: -1L, firebaseToken = firebaseToken)
    }

    override suspend fun updateIsRead() {
        // This uses the same -1 fallback as updateFcmToken for a missing stored id.
        notificationsApiAdmin.updateIsRead(localStorage.userId ?: -1L)
    }
}
