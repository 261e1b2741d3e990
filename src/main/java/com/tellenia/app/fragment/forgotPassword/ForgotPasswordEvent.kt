/*
 * Models the forgot-password flow's events as a sealed hierarchy, so a when over them can be
 * exhaustive. Steps without data are singleton objects. OtpChanged and Error are data classes and
 * compare by value, while the other text-carrying events compare by identity.
 */
package com.tellenia.app.fragment.forgotPassword

import com.tellenia.domain.exception.AuthException

sealed class ForgotPasswordEvent {
    class EmailChanged(val emailAddress: String) : ForgotPasswordEvent()
    class NewPasswordChanged(val password: String) : ForgotPasswordEvent()
    class ConfirmPasswordChanged(val confirmPassword: String) : ForgotPasswordEvent()
    object ResetPassword : ForgotPasswordEvent()
    object SaveNewPassword : ForgotPasswordEvent()
    object ResetCodeSent : ForgotPasswordEvent()
    object ChangeConfirmationEmail : ForgotPasswordEvent()
    data class OtpChanged(val otpValue: String) : ForgotPasswordEvent()
    object ResendOtp : ForgotPasswordEvent()
    data class Error(val error: AuthException) : ForgotPasswordEvent()
    object ConfirmOtp: ForgotPasswordEvent()
}
