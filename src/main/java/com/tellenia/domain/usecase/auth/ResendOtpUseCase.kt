/*
 * Asks AuthRepository to send the one-time code again to the given email. The repository's
 * ResetPasswordResult is returned unchanged, with Params carrying only the address.
 */
package com.tellenia.domain.usecase.auth

import com.tellenia.domain.model.auth.ResetPasswordResult
import com.tellenia.domain.repository.auth.AuthRepository
import com.tellenia.domain.usecase.base.BaseUseCase

class ResendOtpUseCase(
    private val authRepository: AuthRepository,
) : BaseUseCase<ResendOtpUseCase.Params, ResetPasswordResult>() {

    override suspend fun execute(params: Params): ResetPasswordResult {
        return authRepository.resendOtp(params.email)
    }

    data class Params(val email: String)
}
