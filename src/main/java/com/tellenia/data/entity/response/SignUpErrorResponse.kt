/*
 * Wraps a sign-up error with per-field messages, plus attempts, waiting and error_key (errorKey),
 * each defaulting to null.
 */
package com.tellenia.data.entity.response

import com.google.gson.annotations.SerializedName

data class SignUpErrorResponse(

    val error: Boolean?,
    val message: SignUpErrorMessage? = null,
    val attempts: Int? = null,
    @SerializedName("error_key")
    val errorKey: String? = null,
    val waiting: Int? = null
)
