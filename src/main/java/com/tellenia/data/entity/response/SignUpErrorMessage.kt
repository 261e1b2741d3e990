/*
 * Lists validation messages per field, each defaulting to null; passwordConfirmation and
 * oldPassword map from snake_case JSON keys.
 */
package com.tellenia.data.entity.response

import com.google.gson.annotations.SerializedName

data class SignUpErrorMessage(
    val email: List<String>? = null,
    val password: List<String>? = null,
    @SerializedName("password_confirmation")
    val passwordConfirmation: List<String>?=null,
    @SerializedName("old_password")
    val oldPassword: List<String>?=null,
    val code: List<String>?=null,
    val username: List<String>?=null,
)
