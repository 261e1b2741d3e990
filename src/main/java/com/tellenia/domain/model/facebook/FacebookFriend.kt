/*
 * Holds one friend's id and name, either of which may be null.
 */
package com.tellenia.domain.model.facebook

data class FacebookFriend(
    val id: String?,
    val name: String?
)
