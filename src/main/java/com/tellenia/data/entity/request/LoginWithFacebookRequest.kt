/*
 * Wraps a single Facebook access token, sent under the JSON key token.
 */
package com.tellenia.data.entity.request

import com.google.gson.annotations.SerializedName

data class LoginWithFacebookRequest(
    @SerializedName("token") val fbAccessToken: String
)
