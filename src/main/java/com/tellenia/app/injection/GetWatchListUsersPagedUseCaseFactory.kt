/*
 * Creates a GetWatchListUsersPagedUseCase whose single dependency is the WatchListRepository
 * resolved from the Koin scope passed to invoke.
 */
package com.tellenia.app.injection

import com.tellenia.domain.repository.watchlist.WatchListRepository
import com.tellenia.domain.usecase.watchlist.GetWatchListUsersPagedUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetWatchListUsersPagedUseCaseFactory :
    Function2<Scope, DefinitionParameters, GetWatchListUsersPagedUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetWatchListUsersPagedUseCase {
        // The trailing comma after the single argument is only Kotlin syntax and does not add a
        // parameter.
        return GetWatchListUsersPagedUseCase(
            scope.get<WatchListRepository>(qualifier = null, parameters = null),
        )
    }
}
