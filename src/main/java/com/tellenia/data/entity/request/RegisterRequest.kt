/*
 * Sign-up request body; for Gson, SerializedName gives three fields snake_case keys, and only the
 * two name fields may be null.
 */
package com.tellenia.data.entity.request

import com.google.gson.annotations.SerializedName

data class RegisterRequest(
    val username: String,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    val email: String,
    val password: String,
    @SerializedName("password_confirmation")
    val confirmPassword: String
)
