/*
 * Groups an email with its code as a single immutable data-class value.
 */
package com.tellenia.data.entity.request

data class ConfirmRegistrationRequest(
    val email: String,
    val code: String
)
