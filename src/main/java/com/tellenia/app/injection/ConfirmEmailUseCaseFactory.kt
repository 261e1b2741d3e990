/*
 * Creates a ConfirmEmailUseCase around the AuthRepository resolved from the supplied Koin scope;
 * `get` with a null qualifier picks the unnamed AuthRepository definition.
 */
package com.tellenia.app.injection

import com.tellenia.domain.repository.auth.AuthRepository
import com.tellenia.domain.usecase.auth.ConfirmEmailUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ConfirmEmailUseCaseFactory : Function2<Scope, DefinitionParameters, ConfirmEmailUseCase> {

    override fun invoke(scope: Scope, params: DefinitionParameters): ConfirmEmailUseCase {
        return ConfirmEmailUseCase(
            scope.get<AuthRepository>(qualifier = null, parameters = null)
        )
    }
}
