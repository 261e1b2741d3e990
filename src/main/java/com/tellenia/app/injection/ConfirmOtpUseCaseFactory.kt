/*
 * Creates a ConfirmOtpUseCase by resolving the AuthRepository from the Koin scope handed to
 * invoke; each call constructs a fresh use case around that repository.
 */
package com.tellenia.app.injection

import com.tellenia.domain.repository.auth.AuthRepository
import com.tellenia.domain.usecase.auth.ConfirmOtpUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ConfirmOtpUseCaseFactory : Function2<Scope, DefinitionParameters, ConfirmOtpUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ConfirmOtpUseCase {
        return ConfirmOtpUseCase(
            scope.get<AuthRepository>(qualifier = null, parameters = null)
        )
    }
}
