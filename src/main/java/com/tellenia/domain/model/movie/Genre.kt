/*
 * Pairs a genre's numeric id with its required name.
 */
package com.tellenia.domain.model.movie

data class Genre(
    val id: Long,
    val name: String
)
