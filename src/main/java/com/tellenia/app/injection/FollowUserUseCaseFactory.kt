/*
 * Creates a FollowUserUseCase around the UserRepository resolved from the supplied Koin scope; a
 * missing UserRepository definition makes Koin's get throw instead of returning.
 */
package com.tellenia.app.injection

import com.tellenia.domain.repository.user.UserRepository
import com.tellenia.domain.usecase.user.FollowUserUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FollowUserUseCaseFactory : Function2<Scope, DefinitionParameters, FollowUserUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): FollowUserUseCase {
        return FollowUserUseCase(
            scope.get<UserRepository>(qualifier = null, parameters = null)
        )
    }
}
