/*
 * Gson-decoded reply to an authentication call: the result, error and otp keys become nullable
 * flags, token becomes authToken, and data wraps the user.
 */
package com.tellenia.data.entity.response.auth

import com.google.gson.annotations.SerializedName

data class AuthResponse (
    @SerializedName("result")
    val isResult: Boolean? = null,
    @SerializedName("error")
    val isError: Boolean? = false,
    @SerializedName("otp")
    val isOtpSent: Boolean? = false,
    @SerializedName("token")
    val authToken: String?,
    val message: String?,
    val data: DataResponse?
)
