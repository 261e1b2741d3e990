/*
 * Holds one user's profile: firstName and lastName may be null, and only isFollowing and isBlocked
 * can be reassigned.
 */
package com.tellenia.domain.model.user

data class UserInfo(
        val id: Long,
        val username: String,
        val firstName: String?,
        val lastName: String?,
        val image: String,
        val proActive: Boolean,
        val correlation: Int,
        var isFollowing: Boolean,
        var isBlocked: Boolean
)
