/*
 * Checks a username through AuthRepository and returns its AuthResult unchanged. Params wraps the
 * single value to fit the BaseUseCase type parameters.
 */
package com.tellenia.domain.usecase.auth

import com.tellenia.domain.model.auth.AuthResult
import com.tellenia.domain.repository.auth.AuthRepository
import com.tellenia.domain.usecase.base.BaseUseCase

class CheckUsernameUseCase(
    private val authRepository: AuthRepository,
) : BaseUseCase<CheckUsernameUseCase.Params, AuthResult>() {

    override suspend fun execute(params: Params): AuthResult {
        return authRepository.checkUsername(params.username)
    }

    data class Params(val username: String)
}
