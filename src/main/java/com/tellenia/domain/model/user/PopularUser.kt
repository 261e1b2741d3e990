/*
 * Holds a user summary and rating counts; isFollowing is a var, so it can be updated in place.
 */
package com.tellenia.domain.model.user

data class PopularUser(
    val id: Long,
    val username: String,
    val image: String,
    val proActive: Boolean,
    val ratingsCount: Int,
    val ratingsWithDescriptionCount: Int,
    val correlation: Int,
    var isFollowing: Boolean,
)
