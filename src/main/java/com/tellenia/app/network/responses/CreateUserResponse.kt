/*
 * Holds the reply to creating a user: a token, result and error flags, a message, and
 * CreateUserData.
 */
package com.tellenia.app.network.responses

data class CreateUserResponse(
        val token: String,
        val result: Boolean,
        val error: Boolean,
        val message: String,
        val data: CreateUserData
)
