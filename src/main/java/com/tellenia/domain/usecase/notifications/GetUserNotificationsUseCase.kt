/*
 * Turns a user id and language into a paged stream of notifications by handing both to the
 * notifications repository. The flow is returned exactly as the repository creates it, with no
 * mapping or filtering.
 */
package com.tellenia.domain.usecase.notifications

import androidx.paging.PagingData

import com.tellenia.domain.model.notification.Notification
import com.tellenia.domain.repository.notifications.NotificationsRepository
import com.tellenia.domain.usecase.base.PagingUseCase

import kotlinx.coroutines.flow.Flow

class GetUserNotificationsUseCase(private val notificationsRepository: NotificationsRepository) :
    PagingUseCase<GetUserNotificationsUseCase.Params, Notification>() {

    override fun createObservable(params: Params): Flow<PagingData<Notification>> {
        return notificationsRepository.getUserNotifications(params.userId,params.lang)
    }

    /**
     * The user id and language tag are passed straight to the repository call.
     */
    data class Params(val userId: Long, val lang: String)
}
