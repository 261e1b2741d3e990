/*
 * Submits a password reset to the auth repository with the email, the one-time code and both
 * password entries. Callers go through the inherited invoke, which returns the outcome as a
 * Result.
 */
package com.tellenia.domain.usecase.auth

import com.tellenia.domain.model.auth.ResetPasswordResult
import com.tellenia.domain.repository.auth.AuthRepository
import com.tellenia.domain.usecase.base.BaseUseCase

class SaveNewPasswordUseCase(
    private val authRepository: AuthRepository,
) : BaseUseCase<SaveNewPasswordUseCase.Params, ResetPasswordResult>() {
    data class Params(
        val email: String,
        val otp: String,
        val password: String,
        val confirmPassword: String,
    )

    /**
     * Any exception thrown here reaches the caller of invoke as Result.failure, not as a throw.
     */
    override suspend fun execute(params: Params): ResetPasswordResult =
        authRepository.saveNewPassword(
            params.email,
            params.otp,
            params.password,
            params.confirmPassword
        )
}
