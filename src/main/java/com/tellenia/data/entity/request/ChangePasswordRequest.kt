/*
 * Carries an email, the old password and an optional new password with its confirmation;
 * SerializedName maps the last three to the JSON keys old_password, password and
 * password_confirmation.
 */
package com.tellenia.data.entity.request

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
    val email: String,
    @SerializedName("old_password")
    val oldPassword: String,
    @SerializedName("password")
    val newPassword: String? = null,
    @SerializedName("password_confirmation")
    val confirmPassword: String? = null
)
