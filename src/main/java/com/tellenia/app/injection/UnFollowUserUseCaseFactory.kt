/*
 * Builds an UnFollowUserUseCase for Koin from the scope's UserRepository and ignores the
 * definition parameters.
 */
package com.tellenia.app.injection

import com.tellenia.domain.repository.user.UserRepository
import com.tellenia.domain.usecase.user.UnFollowUserUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UnFollowUserUseCaseFactory : Function2<Scope, DefinitionParameters, UnFollowUserUseCase> {
    /**
     * Each call creates a new use case instance.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters)
            : UnFollowUserUseCase = UnFollowUserUseCase(scope.get<UserRepository>())
}
