/*
 * Request body holding a single non-null email string.
 */
package com.tellenia.data.entity.request

data class VerifyEmailRequest(val email: String)
