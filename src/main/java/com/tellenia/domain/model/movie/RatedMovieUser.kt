/*
 * Pairs a user id with an optional image; both fields are read-only.
 */
package com.tellenia.domain.model.movie

data class RatedMovieUser(
    val id: Long,
    val image: String?
)
