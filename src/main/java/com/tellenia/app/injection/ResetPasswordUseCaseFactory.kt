/*
 * Creates a ResetPasswordUseCase around the AuthRepository resolved from the supplied Koin scope,
 * with a null qualifier selecting the unnamed definition of that type.
 */
package com.tellenia.app.injection

import com.tellenia.domain.repository.auth.AuthRepository
import com.tellenia.domain.usecase.auth.ResetPasswordUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ResetPasswordUseCaseFactory : Function2<Scope, DefinitionParameters, ResetPasswordUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ResetPasswordUseCase {
        return ResetPasswordUseCase(
            scope.get<AuthRepository>(qualifier = null, parameters = null)
        )
    }
}
