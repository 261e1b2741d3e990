/*
 * Wraps the user profile nested under the reply's data key.
 */
package com.tellenia.data.entity.response.auth

data class DataResponse (
    val user: ProfileInfoResponse?
)
