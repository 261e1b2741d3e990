/*
 * Creates a GetOwnProfileUseCase by resolving the unqualified UserRepository from the Koin scope
 * given to invoke, constructing a new use case each call.
 */
package com.tellenia.app.injection

import com.tellenia.domain.repository.user.UserRepository
import com.tellenia.domain.usecase.user.GetOwnProfileUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetOwnProfileUseCaseFactory : Function2<Scope, DefinitionParameters, GetOwnProfileUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetOwnProfileUseCase {
        return GetOwnProfileUseCase(
            scope.get<UserRepository>(qualifier = null, parameters = null)
        )
    }
}
