/*
 * Carries a user id and an optional image, read from JSON keys of the same names.
 */
package com.tellenia.data.entity.response.movie

data class RatedMovieUserResponse(val id: Long,
                                val image: String?)
