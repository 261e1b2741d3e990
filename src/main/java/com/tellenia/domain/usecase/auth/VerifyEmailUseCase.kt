/*
 * Verifies an email from a one-time code alone, which it hands to the auth repository's
 * verifyEmail. invoke returns the outcome as a Result, with any thrown exception as a failure.
 */
package com.tellenia.domain.usecase.auth

import com.tellenia.domain.model.auth.VerifyEmailResult
import com.tellenia.domain.repository.auth.AuthRepository
import com.tellenia.domain.usecase.base.BaseUseCase

class VerifyEmailUseCase(
    private val authRepository: AuthRepository,
) : BaseUseCase<VerifyEmailUseCase.Params, VerifyEmailResult>() {
    data class Params(
        val otp: String,
    )

    override suspend fun execute(params: Params): VerifyEmailResult =
        authRepository.verifyEmail(params.otp)
}
