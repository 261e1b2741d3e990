/*
 * Creates a LoginWithFacebookUseCase around the unqualified AuthRepository resolved from the
 * supplied Koin scope, building a new use case instance on every invocation.
 */
package com.tellenia.app.injection

import com.tellenia.domain.repository.auth.AuthRepository
import com.tellenia.domain.usecase.auth.LoginWithFacebookUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LoginWithFacebookUseCaseFactory : Function2<Scope, DefinitionParameters, LoginWithFacebookUseCase> {

    override fun invoke(scope: Scope, params: DefinitionParameters): LoginWithFacebookUseCase {
        return LoginWithFacebookUseCase(
            scope.get<AuthRepository>(qualifier = null, parameters = null)
        )
    }
}
