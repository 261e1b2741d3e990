/*
 * Immutable profile edit values; only username is non-null, and email defaults to null when
 * omitted.
 */
package com.tellenia.app.network.requests

data class EditUserProfileRequest(
    val user_id: Long,
    val name: String?,
    val username: String,
    val surname: String?,
    val image: String?,
    val email: String? = null
)
