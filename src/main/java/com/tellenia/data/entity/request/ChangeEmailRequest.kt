/*
 * Pairs an email with a code in one immutable data-class value.
 */
package com.tellenia.data.entity.request

data class ChangeEmailRequest(
    val email: String,
    val code: String
)
