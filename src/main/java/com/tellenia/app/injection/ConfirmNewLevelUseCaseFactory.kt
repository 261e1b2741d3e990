/*
 * Creates a ConfirmNewLevelUseCase from two dependencies resolved from one Koin scope.
 */
package com.tellenia.app.injection

import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.repository.user.UserStatusLevelsRepository
import com.tellenia.domain.usecase.user.ConfirmNewLevelUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ConfirmNewLevelUseCaseFactory : Function2<Scope, DefinitionParameters, ConfirmNewLevelUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ConfirmNewLevelUseCase {
        // The constructor is positional, so UserStatusLevelsRepository must stay first and
        // LocalStorage second; if either definition is absent, Koin's get throws before
        // construction.
        return ConfirmNewLevelUseCase(scope.get<UserStatusLevelsRepository>(qualifier = null, parameters = null) , scope.get<LocalStorage>(qualifier = null, parameters = null))
    }
}
