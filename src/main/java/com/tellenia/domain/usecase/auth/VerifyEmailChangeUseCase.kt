/*
 * Confirms an email change by passing the email and its one-time code to the auth repository's
 * changeEmail. The inherited invoke runs this on the IO dispatcher and wraps the outcome in a
 * Result.
 */
package com.tellenia.domain.usecase.auth

import com.tellenia.domain.model.auth.VerifyEmailResult
import com.tellenia.domain.repository.auth.AuthRepository
import com.tellenia.domain.usecase.base.BaseUseCase

class VerifyEmailChangeUseCase(
    private val authRepository: AuthRepository,
) : BaseUseCase<VerifyEmailChangeUseCase.Params, VerifyEmailResult>() {
    data class Params(
        val email: String,
        val otp: String,
    )

    override suspend fun execute(params: Params): VerifyEmailResult =
        authRepository.changeEmail(params.email, params.otp)
}
