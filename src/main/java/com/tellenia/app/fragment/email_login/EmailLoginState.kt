/*
 * Immutable snapshot of the email sign-in form, holding its inputs, loading, mode and error, with
 * derived validity checks.
 */
package com.tellenia.app.fragment.email_login

import android.util.Patterns
import com.tellenia.app.model.auth.AuthLoadingState
import com.tellenia.domain.exception.AuthException

data class EmailLoginState(
    val email: String? = null,
    val otp: String? = null,
    val password: String? = null,
    val loadingState: AuthLoadingState = AuthLoadingState.idle,
    val emailLoginMode: EmailLoginMode = EmailLoginMode.LOGIN,
    val isOtpSent: Boolean = false,
    val error: AuthException? = null,
) {
    /**
     * Requires at least four characters, so "abc" fails and "abcd" passes. Null or empty is
     * rejected first.
     */
    val isPasswordValid get() = !password.isNullOrEmpty() && password.length > 3
    /**
     * A null email is matched as an empty string, which the pattern rejects.
     */
    val isEmailValid get() = Patterns.EMAIL_ADDRESS.matcher(email ?: "").matches()

    companion object {
        val empty = EmailLoginState()
    }
}
