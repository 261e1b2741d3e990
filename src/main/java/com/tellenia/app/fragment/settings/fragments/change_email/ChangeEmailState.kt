/*
 * Immutable snapshot of the change-email screen: the user, typed email and OTP, loading and step
 * flags, the last auth error and the bottom sheet mode.
 */
package com.tellenia.app.fragment.settings.fragments.change_email

import com.tellenia.domain.exception.AuthException
import com.tellenia.domain.model.user.RatersUser

data class ChangeEmailState(
    val user: RatersUser? = null,
    val email: String? = null,
    val otp: String? = null,
    val isLoading: Boolean = false,
    val isEmailCheckPassed: Boolean = false,
    val isOtpSent: Boolean = false,
    val error: AuthException? = null,
    val bottomSheetScreenMode: BottomSheetScreenMode = BottomSheetScreenMode.IDLE,
) {
    companion object {
        /**
         * Shared default with every field null, false or IDLE.
         */
        val empty = ChangeEmailState()
    }
}
