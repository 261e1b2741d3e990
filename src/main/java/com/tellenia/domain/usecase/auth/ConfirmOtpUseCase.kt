/*
 * Forwards a password-reset email and code to AuthRepository.confirmOtpPassword and returns a
 * ResetPasswordResult, not the AuthResult that email confirmation returns.
 */
package com.tellenia.domain.usecase.auth

import com.tellenia.domain.model.auth.ResetPasswordResult
import com.tellenia.domain.repository.auth.AuthRepository
import com.tellenia.domain.usecase.base.BaseUseCase

class ConfirmOtpUseCase(
    private val authRepository: AuthRepository,
) : BaseUseCase<ConfirmOtpUseCase.Params, ResetPasswordResult>() {

    override suspend fun execute(params: Params): ResetPasswordResult {
        // Both arguments are Strings passed by position, so their order must match
        // confirmOtpPassword's parameters.
        return authRepository.confirmOtpPassword(params.email, params.otp)
    }

    data class Params(
        val email: String,
        val otp: String
    )
}
