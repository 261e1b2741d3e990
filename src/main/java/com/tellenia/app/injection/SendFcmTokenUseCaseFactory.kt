/*
 * Creates a SendFcmTokenUseCase from two repositories resolved in the same Koin scope.
 */
package com.tellenia.app.injection

import com.tellenia.domain.repository.auth.DeviceIdRepository
import com.tellenia.domain.repository.notifications.NotificationsRepository
import com.tellenia.domain.usecase.notifications.SendFcmTokenUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SendFcmTokenUseCaseFactory : Function2<Scope, DefinitionParameters, SendFcmTokenUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): SendFcmTokenUseCase {
        // Order follows the constructor, with NotificationsRepository first and DeviceIdRepository
        // second; a missing definition for either makes Koin's get throw before anything is built.
        return SendFcmTokenUseCase(
            scope.get<NotificationsRepository>(qualifier = null, parameters = null),
            scope.get<DeviceIdRepository>(qualifier = null, parameters = null),
        )
    }
}
