/*
 * Creates a GetUserDetailsUseCase from two dependencies resolved in the supplied Koin scope.
 */
package com.tellenia.app.injection

import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.repository.user.UserRepository
import com.tellenia.domain.usecase.user.GetUserDetailsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetUserDetailsUseCaseFactory : Function2<Scope, DefinitionParameters, GetUserDetailsUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetUserDetailsUseCase {
      // The arguments are passed in constructor order, UserRepository before LocalStorage, and
      // both are looked up without a qualifier in the same scope.
      return GetUserDetailsUseCase(
          scope.get<UserRepository>(qualifier = null, parameters = null),
          scope.get<LocalStorage>(qualifier = null, parameters = null)
      )
    }
}
