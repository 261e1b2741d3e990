/*
 * Wraps AuthRepository.changePassword as a use case by copying each Params field into the
 * repository call and returning its ResetPasswordResult unchanged.
 */
package com.tellenia.domain.usecase.auth

import com.tellenia.domain.model.auth.ResetPasswordResult
import com.tellenia.domain.repository.auth.AuthRepository
import com.tellenia.domain.usecase.base.BaseUseCase

class ChangePasswordUseCase(
    private val authRepository: AuthRepository,
) : BaseUseCase<ChangePasswordUseCase.Params, ResetPasswordResult>() {

    override suspend fun execute(params: Params): ResetPasswordResult {
        // Named arguments keep the four String fields matched to the right parameters even if
        // changePassword's parameter order changes. newPassword and confirmPassword are not
        // compared here; both are passed on.
        return authRepository.changePassword(
            email = params.email,
            oldPassword = params.oldPassword,
            newPassword = params.newPassword,
            confirmPassword = params.confirmPassword
        )
    }

    data class Params(
        val email: String,
        val oldPassword: String,
        val newPassword: String,
        val confirmPassword: String
    )
}
