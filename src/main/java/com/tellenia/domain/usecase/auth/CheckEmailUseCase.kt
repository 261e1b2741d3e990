/*
 * Forwards the email to AuthRepository.checkEmail. There is no return value, so the outcome
 * reaches the caller only as normal completion or as an exception.
 */
package com.tellenia.domain.usecase.auth

import com.tellenia.domain.repository.auth.AuthRepository
import com.tellenia.domain.usecase.base.CompletableUseCase

class CheckEmailUseCase(
    private val authRepository: AuthRepository,
) : CompletableUseCase<CheckEmailUseCase.Params>() {

    override suspend fun execute(params: Params) {
        authRepository.checkEmail(params.email)
    }

    data class Params(val email: String)
}
