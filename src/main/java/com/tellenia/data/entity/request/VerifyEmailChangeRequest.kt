/*
 * Carries the email and verification code that confirm an email change.
 */
package com.tellenia.data.entity.request

data class VerifyEmailChangeRequest(
    val email: String,
    val code: String
)
