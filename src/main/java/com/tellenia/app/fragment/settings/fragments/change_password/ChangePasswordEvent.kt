/*
 * A closed set of user actions for the change-password flow; because the interface is sealed, a
 * when expression over it can be exhaustive without an else branch, so adding a case forces every
 * such handler to be updated.
 */
package com.tellenia.app.fragment.settings.fragments.change_password

/* -------------------- Events -------------------- */

sealed interface ChangePasswordEvent {
    object ResetPassword : ChangePasswordEvent
    /**
     * Data classes carry the entered text and compare by value, while the objects are singletons
     * that carry no payload.
     */
    data class EmailChanged(val emailValue: String) : ChangePasswordEvent
    object ForgotPasswordClicked : ChangePasswordEvent
    data class OldPasswordChanged(val password: String) : ChangePasswordEvent
    data class NewPasswordChanged(val password: String) : ChangePasswordEvent
    data class ConfirmPasswordChanged(val password: String) : ChangePasswordEvent
    object SaveChanges : ChangePasswordEvent
    object ConfirmOtp : ChangePasswordEvent
    object ResendOtp : ChangePasswordEvent
    data class OtpChanged(val otpValue: String) : ChangePasswordEvent
    object FinishResetPassword : ChangePasswordEvent
    data class DialogNewPasswordChanged(val password: String) : ChangePasswordEvent
    data class DialogConfirmPasswordChanged(val password: String) : ChangePasswordEvent
}
