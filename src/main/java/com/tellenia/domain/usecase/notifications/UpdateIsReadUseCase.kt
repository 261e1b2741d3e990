/*
 * Asks the notifications repository to mark notifications as read, and takes no arguments.
 */
package com.tellenia.domain.usecase.notifications

import com.tellenia.domain.repository.notifications.NotificationsRepository
import com.tellenia.domain.usecase.base.NoParamsCompletableUseCase

class UpdateIsReadUseCase (private val notificationsRepository: NotificationsRepository) :
    NoParamsCompletableUseCase() {

    override suspend fun execute(params: Unit) {
        // No user id reaches this call, so the repository decides which notifications change. The
        // Params class below is not passed in.
        return notificationsRepository.updateIsRead()
    }

    data class Params(val userId: Long)
}
