/*
 * Creates a SaveNewPasswordUseCase whose single dependency, the AuthRepository, is resolved from
 * the Koin scope given to invoke, yielding a new use case per call.
 */
package com.tellenia.app.injection

import com.tellenia.domain.repository.auth.AuthRepository
import com.tellenia.domain.usecase.auth.SaveNewPasswordUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SaveNewPasswordUseCaseFactory : Function2<Scope, DefinitionParameters, SaveNewPasswordUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): SaveNewPasswordUseCase {
        return SaveNewPasswordUseCase(
            scope.get<AuthRepository>(qualifier = null, parameters = null)
        )
    }
}
