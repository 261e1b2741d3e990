/*
 * Creates a GetUserDetailsByNameUseCase around the UserRepository from the supplied Koin scope,
 * the same repository type that the other user-lookup factories in this package resolve.
 */
package com.tellenia.app.injection

import com.tellenia.domain.repository.user.UserRepository
import com.tellenia.domain.usecase.user.GetUserDetailsByNameUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetUserDetailsByNameUseCaseFactory : Function2<Scope, DefinitionParameters, GetUserDetailsByNameUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetUserDetailsByNameUseCase {
        return GetUserDetailsByNameUseCase(
            scope.get<UserRepository>(qualifier = null, parameters = null)
        )
    }
}
