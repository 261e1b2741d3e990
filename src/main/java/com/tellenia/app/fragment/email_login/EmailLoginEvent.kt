/*
 * Defines the email login actions and outcomes: typed input, login, OTP confirmation and resend,
 * and sign-in errors with their dismissal.
 */
package com.tellenia.app.fragment.email_login

import com.tellenia.domain.exception.AuthException

sealed interface EmailLoginEvent {
    /**
     * Plain class, so two events carrying the same text are not equal.
     */
    class EmailChanged(val emailAddress: String) : EmailLoginEvent

    class PasswordChanged(val password: String) : EmailLoginEvent

    object LoginWithEmail : EmailLoginEvent

    object ChangeConfirmationEmail : EmailLoginEvent
    object ConfirmOtp : EmailLoginEvent

    data class SignInError(val signUpError: AuthException) : EmailLoginEvent

    object ErrorDismissed: EmailLoginEvent
    object ResendOtp: EmailLoginEvent
    data class OtpChanged(val otpValue: String) : EmailLoginEvent
}
