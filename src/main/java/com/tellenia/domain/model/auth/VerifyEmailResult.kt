/*
 * Email verification outcome: a required error flag and a status that may be null.
 */
package com.tellenia.domain.model.auth

data class VerifyEmailResult(
    val isError: Boolean,
    val status: String?
)
