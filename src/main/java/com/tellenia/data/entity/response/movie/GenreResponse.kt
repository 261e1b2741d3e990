/*
 * Carries a movie genre's numeric id and a name that may be null.
 */
package com.tellenia.data.entity.response.movie

data class GenreResponse(
    val id: Long,
    val name: String?,
)
