/*
 * Defines the closed set of login UI events: terms checkbox changes, sign-in results and error
 * dismissal.
 */
package com.tellenia.app.fragment.login.ui

import com.tellenia.domain.exception.AuthException

sealed interface LoginEvent {

    data class OnTermsCheckBoxStateChanged(val isSelected: Boolean) : LoginEvent

    data class SignInError(val signUpError: AuthException) : LoginEvent

    object SignInSuccess : LoginEvent

    object ErrorDismissed : LoginEvent
}
