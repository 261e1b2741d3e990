package com.tellenia.app.network.responses

/**
 * Unlike most responses here, this one is not Parcelable.
 */
data class AuthResponse(
    val token: String,
    val result: Boolean,
    val error: Boolean,
    val message: String,
    val data: Data
)
