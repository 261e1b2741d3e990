/*
 * Logs out by calling the repository first and then clearing local storage.
 */
package com.tellenia.domain.usecase.auth

import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.repository.auth.AuthRepository
import com.tellenia.domain.usecase.base.NoParamsUseCase

class LogOutSessionUseCase(
    private val localStorage: LocalStorage,
    private val authRepository: AuthRepository
) : NoParamsUseCase<Unit>() {

    override suspend fun execute(params: Unit) {
        // If this suspend call throws, the local logout below never runs.
        authRepository.logout()
        localStorage.logout()
    }
}
