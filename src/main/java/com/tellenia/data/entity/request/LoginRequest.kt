/*
 * Login request body holding a non-null email and password.
 */
package com.tellenia.data.entity.request

data class LoginRequest(
    val email: String,
    val password: String
)
