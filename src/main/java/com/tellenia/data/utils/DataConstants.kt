/*
 * Holds fixed settings for the data layer's HTTP calls: header names and values, the token refresh
 * path, a timeout number and the JSON media type.
 */
package com.tellenia.data.utils

import okhttp3.MediaType.Companion.toMediaType

object DataConstants {
    const val TIME_OUT_API: Int = 45

    /**
     * The scheme word has no trailing space, so code that builds the Authorization value must add
     * the separator itself.
     */
    const val BEARER: String = "Bearer"
    const val HEADER_APP_TYPE: String = "app-type"
    const val HEADER_APP_TYPE_VALUE: String = "android"
    const val HEADER_APP_VERSION: String = "app-version"
    const val HEADER_AUTH: String = "Authorization"
    const val HEADER_ACCEPT: String = "Accept"
    const val HEADER_CONTENT_TYPE: String = "Content-Type"
    const val HEADER_ACCEPT_VALUE: String = "*/*"
    const val HEADER_LANG: String = "lang"
    const val HEADER_API_KEY: String = "ApiKey"
    const val HEADER_COOKIE = "Cookie"

    const val REFRESH_TOKEN_URL = "/api/refresh-token"

    /**
     * The string is parsed once, when the object first initializes, into an OkHttp MediaType that
     * can be reused for JSON request bodies.
     */
    val MEDIA_TYPE_JSON = "application/json".toMediaType()
}
