/*
 * Starts a password reset for an email by delegating to AuthRepository.resetPassword. The
 * ResetPasswordResult is returned as it comes, with no checks or mapping here.
 */
package com.tellenia.domain.usecase.auth

import com.tellenia.domain.model.auth.ResetPasswordResult
import com.tellenia.domain.repository.auth.AuthRepository
import com.tellenia.domain.usecase.base.BaseUseCase

class ResetPasswordUseCase(
    private val authRepository: AuthRepository,
) : BaseUseCase<ResetPasswordUseCase.Params, ResetPasswordResult>() {

    override suspend fun execute(params: Params): ResetPasswordResult {
        return authRepository.resetPassword(params.email)
    }

    data class Params(val email: String)
}
