/*
 * Asks AuthRepository to send a verification code to an email and returns its AuthResult
 * unchanged. No local check of the address is made first.
 */
package com.tellenia.domain.usecase.auth

import com.tellenia.domain.model.auth.AuthResult
import com.tellenia.domain.repository.auth.AuthRepository
import com.tellenia.domain.usecase.base.BaseUseCase

class SendOtpToVerifyEmailUseCase(
    private val authRepository: AuthRepository,
) : BaseUseCase<SendOtpToVerifyEmailUseCase.Params, AuthResult>() {

    override suspend fun execute(params: Params): AuthResult {
        return authRepository.sendOtpToVerifyEmail(params.email)
    }

    data class Params(val email: String)
}
