/*
 * Fetches the device's FCM token and then sends it to the notifications repository. The fetch must
 * finish first because the update needs its result. Any exception from either call leaves execute
 * unhandled.
 */
package com.tellenia.domain.usecase.notifications

import com.tellenia.domain.repository.auth.DeviceIdRepository
import com.tellenia.domain.repository.notifications.NotificationsRepository
import com.tellenia.domain.usecase.base.NoParamsCompletableUseCase

class SendFcmTokenUseCase(
    private val notificationsRepository: NotificationsRepository,
    private val deviceIdRepository: DeviceIdRepository
) : NoParamsCompletableUseCase() {
    override suspend fun execute(params: Unit) {
        val token = deviceIdRepository.getDeviceFCMToken()
        notificationsRepository.updateFcmToken(token)
    }
}
