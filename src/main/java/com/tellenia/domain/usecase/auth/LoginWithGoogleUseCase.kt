/*
 * Logs in with a Google ID token together with a client ID, passing both to the repository's
 * loginWithGoogle. It returns the AuthResult unchanged and saves nothing to local storage in this
 * use case.
 */
package com.tellenia.domain.usecase.auth

import com.tellenia.domain.model.auth.AuthResult
import com.tellenia.domain.repository.auth.AuthRepository
import com.tellenia.domain.usecase.base.BaseUseCase

class LoginWithGoogleUseCase (
    private val authRepository: AuthRepository
) : BaseUseCase<LoginWithGoogleUseCase.Params, AuthResult>() {

    data class Params(
        val googleIdToken: String,
        val clientId: String
    )

    override suspend fun execute(params: Params): AuthResult = authRepository.loginWithGoogle(
        googleIdToken = params.googleIdToken,
        clientId = params.clientId
    )
}
