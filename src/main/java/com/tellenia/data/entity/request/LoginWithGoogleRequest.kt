/*
 * Holds a Google ID token and client id, serialized under the JSON keys token and
 * google_client_id.
 */
package com.tellenia.data.entity.request

import com.google.gson.annotations.SerializedName

data class LoginWithGoogleRequest(
    @SerializedName("token") val googleIdToken: String,
    @SerializedName("google_client_id") val googleClientId: String
)
