/*
 * Creates a CreateAccountUseCase whose only dependency, the unqualified AuthRepository, is looked
 * up in the Koin scope passed to invoke on each call.
 */
package com.tellenia.app.injection

import com.tellenia.domain.repository.auth.AuthRepository
import com.tellenia.domain.usecase.auth.CreateAccountUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CreateAccountUseCaseFactory : Function2<Scope, DefinitionParameters, CreateAccountUseCase> {

    override fun invoke(scope: Scope, params: DefinitionParameters): CreateAccountUseCase {
        return CreateAccountUseCase(
            scope.get<AuthRepository>(qualifier = null, parameters = null)
        )
    }
}
