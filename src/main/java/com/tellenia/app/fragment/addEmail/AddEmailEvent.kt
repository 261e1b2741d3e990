/*
 * Sealed set of screen actions: two carry the typed e-mail or OTP text, and the other four carry
 * no data.
 */
package com.tellenia.app.fragment.addEmail

sealed interface AddEmailEvent {
    class EmailChanged(val email: String) : AddEmailEvent
    data class OtpChanged(val otpValue: String) : AddEmailEvent
    object ResendOtp : AddEmailEvent
    object ConfirmButtonClicked : AddEmailEvent
    object ChangeConfirmationEmail : AddEmailEvent
    object ConfirmOtp : AddEmailEvent
}
