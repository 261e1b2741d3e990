/*
 * Holds a movie genre with its emoji and name; count defaults to zero.
 */
package com.tellenia.domain.model.genre

data class MovieGenre(
    val id: Long,
    val emoji: String,
    val name: String,
    val count: Int = 0,
    val genreUrl: String?
)
