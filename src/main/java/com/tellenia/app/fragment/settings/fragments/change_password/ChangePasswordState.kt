/*
 * Holds the immutable inputs and status of a password change screen and its bottom dialog, with
 * computed checks for each password pair, the dialog pair judged separately.
 */
package com.tellenia.app.fragment.settings.fragments.change_password

import com.tellenia.app.model.auth.ChangePasswordLoadingState
import com.tellenia.domain.exception.AuthException

data class ChangePasswordState(
    val oldPassword: String? = null,
    val newPassword: String? = null,
    val confirmPassword: String? = null,
    val bottomDialogNewPassword: String? = null,
    val bottomDialogConfirmPassword: String? = null,
    val email: String? = null,
    val otp: String? = null,
    val loadingState: ChangePasswordLoadingState = ChangePasswordLoadingState.idle,
    val error: AuthException? = null,
    val resetPasswordMode: ResetPasswordMode = ResetPasswordMode.RESET_PASSWORD
) {
    companion object {
        /**
         * Shared default instance with every text field null, idle loading and RESET_PASSWORD
         * mode.
         */
        val empty = ChangePasswordState()
    }

    /**
     * Needs eight or more characters, since length > 7; null and empty fail first.
     */
    val isNewPasswordValid: Boolean
        get() = !newPassword.isNullOrEmpty() && newPassword.length > 7

    val isDialogNewPasswordValid: Boolean
        get() = !bottomDialogNewPassword.isNullOrEmpty() && bottomDialogNewPassword.length > 7

    /**
     * Passes only when non-empty and equal to newPassword, independent of isNewPasswordValid.
     */
    val isConfirmPasswordValid: Boolean
        get() = !confirmPassword.isNullOrEmpty() && confirmPassword == newPassword

    val isDialogConfirmPasswordValid: Boolean
        get() = !bottomDialogConfirmPassword.isNullOrEmpty() && bottomDialogConfirmPassword == bottomDialogNewPassword
}
