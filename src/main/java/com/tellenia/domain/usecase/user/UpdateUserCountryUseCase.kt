/*
 * Updates the user's country through the repository, then copies the new code into the locally
 * stored user so both copies agree.
 */
package com.tellenia.domain.usecase.user

import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.usecase.base.CompletableUseCase
import com.tellenia.domain.repository.user.UserRepository

class UpdateUserCountryUseCase(
    private val userRepository: UserRepository,
    private val localStorage: LocalStorage
) : CompletableUseCase<UpdateUserCountryUseCase.Params>() {

    override suspend fun execute(params: Params) {
        // This runs first, so if it throws, local storage is left untouched.
        userRepository.updateUserCountry(params.countryCode)
        val user = localStorage.user
        // With no stored user this writes null back; otherwise only countryCode changes in the
        // copy.
        localStorage.user = user?.copy(countryCode = params.countryCode)
    }

    data class Params(val countryCode: String)
}
