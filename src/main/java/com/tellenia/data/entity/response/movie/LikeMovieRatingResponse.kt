/*
 * Reports a like state on a movie rating, where liked and likes may be absent.
 */
package com.tellenia.data.entity.response.movie

data class LikeMovieRatingResponse(
    val id: String,
    val liked: Boolean?,
    val likes: Long?,
)
