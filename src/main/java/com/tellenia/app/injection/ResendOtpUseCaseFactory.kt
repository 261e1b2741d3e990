/*
 * Creates a ResendOtpUseCase by looking up the unqualified AuthRepository in the Koin scope passed
 * to invoke, and returns a fresh instance each call.
 */
package com.tellenia.app.injection

import com.tellenia.domain.repository.auth.AuthRepository
import com.tellenia.domain.usecase.auth.ResendOtpUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ResendOtpUseCaseFactory : Function2<Scope, DefinitionParameters, ResendOtpUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ResendOtpUseCase {
        return ResendOtpUseCase(
            scope.get<AuthRepository>(qualifier = null, parameters = null)
        )
    }
}
