/*
 * Holds an authentication reply: token, success and error flags, message and a DataResponse
 * payload.
 */
package com.tellenia.app.network.responses

import com.tellenia.data.entity.response.auth.DataResponse

data class AuthResponse(
    val token: String,
    val result: Boolean,
    val error: Boolean,
    val message: String,
    val data: DataResponse
)
