/*
 * User data whose first and last names may be null; isFollowing and isBlocked can both be
 * reassigned.
 */
package com.tellenia.domain.model.user

data class SearchedUser(
    val id: Long,
    val username: String,
    val firstName: String?,
    val lastName: String?,
    val image: String,
    val proActive: Boolean,
    val correlation: Int,
    var isFollowing: Boolean,
    var isBlocked: Boolean,
)
