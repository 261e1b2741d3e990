/*
 * Carries an email and code, plus an optional password and confirmation that default to null; the
 * confirmation serializes as password_confirmation.
 */
package com.tellenia.data.entity.request

import com.google.gson.annotations.SerializedName

data class ConfirmResetPasswordRequest(
    val email: String,
    val code: String,
    val password: String? = null,
    @SerializedName("password_confirmation")
    val confirmPassword: String? = null
)
