/*
 * Email verification reply, with the error key mapped to isError alongside status.
 */
package com.tellenia.data.entity.response.auth

import com.google.gson.annotations.SerializedName

data class VerifyEmailResponse(
    @SerializedName("error")
    val isError: Boolean? = false,
    val status: String?
)
