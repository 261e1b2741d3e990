/*
 * Signs out on the device only, with no repository call: it clears the auth and Firebase
 * registration tokens and marks the user as not signed in.
 */
package com.tellenia.domain.usecase.auth

import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.usecase.base.NoParamsUseCase

class LogOutUseCase(
    private val localStorage: LocalStorage
) : NoParamsUseCase<Unit>() {

    override suspend fun execute(params: Unit) {
        localStorage.authToken = null
        localStorage.isSignedUser = false
        localStorage.firebaseRegistrationToken = null
    }
}
