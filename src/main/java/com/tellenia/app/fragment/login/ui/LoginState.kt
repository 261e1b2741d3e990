/*
 * Immutable login screen state: auth status, which login type is loading, terms agreement and the
 * current auth error, defaulting to logged out, idle and error-free.
 */
package com.tellenia.app.fragment.login.ui

import com.tellenia.app.model.auth.AuthLoadingState
import com.tellenia.app.model.auth.AuthState
import com.tellenia.domain.exception.AuthException

data class LoginState(
    val authState: AuthState = AuthState.LOGGED_OUT,
    val loadingState: AuthLoadingState = AuthLoadingState.idle,
    val isTermsAndConditionsAgreed: Boolean = false,
    val error: AuthException? = null
) {
    companion object {
        val empty = LoginState()
    }
}
