/*
 * Tracks whether an authentication is loading and by which login method; idle means nothing is
 * loading.
 */
package com.tellenia.app.model.auth

data class AuthLoadingState(
    val isLoading: Boolean = false,
    val loginType: LoginType = LoginType.NONE
) {
    companion object {
        val idle = AuthLoadingState()
    }
}
