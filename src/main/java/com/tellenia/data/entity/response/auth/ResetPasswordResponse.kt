/*
 * Password reset reply, with the JSON keys error and otp mapped to isError and isOtpSent.
 */
package com.tellenia.data.entity.response.auth

import com.google.gson.annotations.SerializedName

data class ResetPasswordResponse (
    @SerializedName("error")
    val isError: Boolean? = false,
    @SerializedName("otp")
    val isOtpSent: Boolean?,
    val status: String?,
    val message: String?
)
