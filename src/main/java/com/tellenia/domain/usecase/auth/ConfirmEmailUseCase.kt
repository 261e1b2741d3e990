/*
 * Passes the email and the one-time code to AuthRepository.confirmEmail and returns its
 * AuthResult.
 */
package com.tellenia.domain.usecase.auth

import com.tellenia.domain.model.auth.AuthResult
import com.tellenia.domain.repository.auth.AuthRepository
import com.tellenia.domain.usecase.base.BaseUseCase

class ConfirmEmailUseCase(
    private val authRepository: AuthRepository,
) : BaseUseCase<ConfirmEmailUseCase.Params, AuthResult>() {

    override suspend fun execute(params: Params): AuthResult {
        // Both arguments are Strings passed by position, so swapping them would still compile.
        return authRepository.confirmEmail(params.email, params.otp)
    }

    data class Params(
        val email: String,
        val otp: String
    )
}
