/*
 * Lists the four stages a password-reset screen can be in.
 */
package com.tellenia.app.fragment.settings.fragments.change_password

enum class ResetPasswordMode {
    RESET_PASSWORD,
    CONFIRM_OTP,
    SET_NEW_PASSWORD,
    COMPLETED
}
