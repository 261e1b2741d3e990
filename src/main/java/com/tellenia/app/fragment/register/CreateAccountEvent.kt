/*
 * Lists the inputs of the account-creation form as one sealed set. Objects stand for one-off
 * actions such as creating the account or resending the OTP, and classes carry a changed field
 * value.
 */
package com.tellenia.app.fragment.register

sealed interface CreateAccountEvent {

    object ConfirmOtp : CreateAccountEvent
    object ResendOtp: CreateAccountEvent
    object ChangeConfirmationEmail: CreateAccountEvent
    object CreateAccount : CreateAccountEvent
    class UserNameChanged(val userName: String) : CreateAccountEvent
    class PasswordChanged(val password: String) : CreateAccountEvent
    class ConfirmPasswordChanged(val password: String) : CreateAccountEvent
    class EmailChanged(val emailAddress: String) : CreateAccountEvent
    class NameChanged(val name: String) : CreateAccountEvent
    object ErrorDismissed : CreateAccountEvent
    /**
     * As data classes, these two compare by value; the other classes compare by identity.
     */
    data class OtpChanged(val otpValue: String) : CreateAccountEvent
    data class OnTermsCheckBoxStateChanged(val isSelected: Boolean): CreateAccountEvent


}
