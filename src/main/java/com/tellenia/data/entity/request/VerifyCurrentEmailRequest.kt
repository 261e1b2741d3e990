/*
 * Request body holding a single non-null otp string.
 */
package com.tellenia.data.entity.request

data class VerifyCurrentEmailRequest(val otp: String)
