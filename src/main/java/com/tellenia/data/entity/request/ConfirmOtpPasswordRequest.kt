/*
 * Holds an email and a code together as one immutable value.
 */
package com.tellenia.data.entity.request

data class ConfirmOtpPasswordRequest(val email: String, val code: String)
