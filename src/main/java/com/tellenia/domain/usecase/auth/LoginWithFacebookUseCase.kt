/*
 * Logs in with a Facebook access token. execute hands the single Params field to the repository's
 * loginWithFacebook and returns its AuthResult as is, without storing anything locally.
 */
package com.tellenia.domain.usecase.auth

import com.tellenia.domain.model.auth.AuthResult
import com.tellenia.domain.repository.auth.AuthRepository
import com.tellenia.domain.usecase.base.BaseUseCase

class LoginWithFacebookUseCase (
    private val authRepository: AuthRepository
) : BaseUseCase<LoginWithFacebookUseCase.Params, AuthResult>() {

    data class Params(
        val fbAccessToken: String
    )

    override suspend fun execute(params: Params): AuthResult = authRepository.loginWithFacebook(
        params.fbAccessToken
    )
}
