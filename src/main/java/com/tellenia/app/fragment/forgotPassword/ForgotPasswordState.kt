/*
 * Immutable snapshot of the reset form: current step, entered values, loading flag and last auth
 * error. The validity flags are recomputed from the fields on every read.
 */
package com.tellenia.app.fragment.forgotPassword

import android.util.Patterns
import com.tellenia.domain.exception.AuthException

data class ForgotPasswordState(
    val forgotPasswordMode: ForgotPasswordMode = ForgotPasswordMode.RESET,
    val email: String? = null,
    val otp: String? = null,
    val newPassword: String? = null,
    val confirmPassword: String? = null,
    val isLoading: Boolean = false,
    val error: AuthException? = null
) {
    val isEmailValid: Boolean
        get() = Patterns.EMAIL_ADDRESS.matcher(email.orEmpty()).matches()

    val isOtpValid: Boolean
        get() = !otp.isNullOrEmpty()

    /**
     * Needs at least 8 characters: "abcdefg" fails and "abcdefgh" passes. Null fails.
     */
    val isNewPasswordValid: Boolean
        get() = newPassword?.isNotEmpty() == true && newPassword.length > 7

    /**
     * Null or empty never counts as a match, even if newPassword is also empty.
     */
    val isConfirmPasswordValid: Boolean
        get() = confirmPassword?.isNotEmpty() == true && confirmPassword == newPassword

    companion object {
        val empty = ForgotPasswordState()
    }
}
