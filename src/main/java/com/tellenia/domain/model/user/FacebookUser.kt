/*
 * Holds one user's profile and rating counts; only isFollowing is a var, so follow state can
 * change in place.
 */
package com.tellenia.domain.model.user

data class FacebookUser(
    val id: Long,
    val userName: String,
    val firstName: String,
    val lastName: String,
    val image: String,
    val correlation: Int,
    val ratingsCount: Int,
    val ratingsWithDescriptionCount: Int,
    var isFollowing: Boolean,
    val isBlocked: Boolean,
)
