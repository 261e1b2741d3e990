/*
 * Creates a StartMovieDiscussionUseCase around the MovieRepository resolved from the Koin scope
 * passed to invoke, constructing a new use case each time it is called.
 */
package com.tellenia.app.injection

import com.tellenia.domain.repository.movie.MovieRepository
import com.tellenia.domain.usecase.discussions.StartMovieDiscussionUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object StartMovieDiscussionUseCaseFactory : Function2<Scope, DefinitionParameters, StartMovieDiscussionUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): StartMovieDiscussionUseCase {
        return StartMovieDiscussionUseCase(
            scope.get<MovieRepository>(qualifier = null, parameters = null)
        )
    }
}
