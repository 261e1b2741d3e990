/*
 * Holds an error reply whose message and code fields come from matching JSON keys via Gson.
 */
package com.tellenia.data.entity.response

import com.google.gson.annotations.SerializedName

data class ErrorResponse(

    val error: Boolean?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("code")
    val code: String
)
