/*
 * Names each password-flow step that can show loading, with NONE meaning no step.
 */
package com.tellenia.app.model.auth

enum class ChangePasswordLoadingType {
    RESET_PASSWORD, CHANGE_PASSWORD, RESEND_OTP, CONFIRM_OTP, SET_NEW_PASSWORD, SAVE, NONE
}
