/*
 * Describes one collection filter option with a mutable isSelected flag that may be null.
 */
package com.tellenia.data.entity.response.movie

data class MovieCollectionFilterResponse(
    val name: String,
    val key: String,
    var isSelected: Boolean?
)
