/*
 * Creates a new CheckUsernameUseCase on each call, wrapping the unqualified AuthRepository looked
 * up in the Koin scope that is passed to invoke.
 */
package com.tellenia.app.injection

import com.tellenia.domain.repository.auth.AuthRepository
import com.tellenia.domain.usecase.auth.CheckUsernameUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CheckUsernameUseCaseFactory : Function2<Scope, DefinitionParameters, CheckUsernameUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): CheckUsernameUseCase {
        return CheckUsernameUseCase(
            scope.get<AuthRepository>(qualifier = null, parameters = null)
        )
    }
}
