/*
 * Auth outcome with a token, an optional profile, and error and OTP flags that default to false.
 */
package com.tellenia.domain.model.auth

data class AuthResult(
    val isResult: Boolean,
    val isError: Boolean = false,
    val isOtpSent: Boolean = false,
    val message: String,
    val authToken: String,
    val userData: ProfileInfo?
)
