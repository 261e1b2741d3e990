/*
 * Wraps a list of Facebook friends under the JSON key data.
 */
package com.tellenia.data.entity.response.facebook

data class FriendsFacebookResponse(
    val data: MutableList<FacebookFriendResponse>,
)
