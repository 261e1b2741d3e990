/*
 * Response entity with an id and a name, both nullable, the same shape as
 * FacebookFriendRequestBody.
 */
package com.tellenia.data.entity.response.facebook

data class FacebookFriendResponse(
    val id: String?,
    val name: String?
)
