/*
 * Lists the steps of the password reset flow, ending at COMPLETED.
 */
package com.tellenia.app.fragment.forgotPassword

enum class ForgotPasswordMode {
    RESET,
    CONFIRM_OTP,
    CREATE_PASSWORD,
    COMPLETED
}
