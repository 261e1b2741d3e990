/*
 * Asks the repository for a refreshed token and saves it to local storage.
 */
package com.tellenia.domain.usecase.auth

import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.repository.auth.AuthRepository
import com.tellenia.domain.usecase.base.NoParamsUseCase

class RefreshTokenUseCase(
    private val localStorage: LocalStorage,
    private val authRepository: AuthRepository
) : NoParamsUseCase<Unit>() {

    override suspend fun execute(params: Unit) {
        val result = authRepository.refreshToken()
        // An empty token is ignored and the previously stored one is kept. Callers get Unit either
        // way, so they cannot tell the two cases apart.
        if (result.authToken.isNotEmpty()) {
            localStorage.authToken = result.authToken
        }
    }
}
