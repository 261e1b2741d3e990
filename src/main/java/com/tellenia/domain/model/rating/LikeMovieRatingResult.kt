/*
 * Holds a rating's string id, its liked flag and its like count.
 */
package com.tellenia.domain.model.rating

data class LikeMovieRatingResult(
    val id: String,
    val liked: Boolean,
    val likes: Long
)
