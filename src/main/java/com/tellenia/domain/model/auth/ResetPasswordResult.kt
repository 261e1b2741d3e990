/*
 * Password-reset outcome with two required flags and a status and message that may be null.
 */
package com.tellenia.domain.model.auth

data class ResetPasswordResult(
    val isError: Boolean,
    val isOtpSent: Boolean,
    val status: String?,
    val message: String?
)
