/*
 * Logs in with an email and password by passing both Params fields to the repository's login. It
 * returns the resulting AuthResult unchanged.
 */
package com.tellenia.domain.usecase.auth

import com.tellenia.domain.model.auth.AuthResult
import com.tellenia.domain.repository.auth.AuthRepository
import com.tellenia.domain.usecase.base.BaseUseCase

class LoginWithEmailUseCase (
    private val authRepository: AuthRepository
) : BaseUseCase<LoginWithEmailUseCase.Params, AuthResult>() {

    /**
     * Neither field is checked here, so an empty value reaches the repository as given.
     */
    data class Params(
        val email: String,
        val password: String
    )

    override suspend fun execute(params: Params): AuthResult = authRepository.login(
        email = params.email,
        password = params.password
    )
}
