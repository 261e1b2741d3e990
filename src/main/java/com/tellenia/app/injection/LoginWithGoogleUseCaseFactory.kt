/*
 * Creates a LoginWithGoogleUseCase from the AuthRepository found in the given Koin scope; if no
 * unqualified AuthRepository definition exists there, Koin's get throws.
 */
package com.tellenia.app.injection

import com.tellenia.domain.repository.auth.AuthRepository
import com.tellenia.domain.usecase.auth.LoginWithGoogleUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LoginWithGoogleUseCaseFactory : Function2<Scope, DefinitionParameters, LoginWithGoogleUseCase> {

    override fun invoke(scope: Scope, params: DefinitionParameters): LoginWithGoogleUseCase {
        return LoginWithGoogleUseCase(
            scope.get<AuthRepository>(qualifier = null, parameters = null)
        )
    }
}
