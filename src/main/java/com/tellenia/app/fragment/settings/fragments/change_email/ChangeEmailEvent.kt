/*
 * Defines the user actions the change-email screen can send, sealed so a handler can match each
 * case exhaustively.
 */
package com.tellenia.app.fragment.settings.fragments.change_email

sealed interface ChangeEmailEvent {
    /**
     * Only these two events carry data, the raw text typed in; the rest are plain signals.
     */
    data class EmailChanged(val emailValue: String) : ChangeEmailEvent
    data class OtpChanged(val otpValue: String) : ChangeEmailEvent
    object ResendOtp : ChangeEmailEvent
    object VerifyButtonClicked : ChangeEmailEvent
    object VerifyCurrentEmailClicked : ChangeEmailEvent
    object VerifyNewEmailClicked : ChangeEmailEvent
    object SaveChanges : ChangeEmailEvent
    object CancelEmailChanges : ChangeEmailEvent
    object OnBottomSheetDismissed : ChangeEmailEvent
}
