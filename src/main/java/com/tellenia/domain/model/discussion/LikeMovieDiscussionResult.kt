/*
 * Immutable value pairing an id with a liked flag and its like count.
 */
package com.tellenia.domain.model.discussion

data class LikeMovieDiscussionResult(
    val id: String,
    val liked: Boolean,
    val likes: Long
)
