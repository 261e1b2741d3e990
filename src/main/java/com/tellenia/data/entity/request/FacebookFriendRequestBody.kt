/*
 * Request body pairing an id and a name, either of which may be null.
 */
package com.tellenia.data.entity.request

data class FacebookFriendRequestBody(
    val id: String?,
    val name: String?
)
