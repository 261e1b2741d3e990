/*
 * Holds one genre search result plus a mutable isSelected flag, false by default.
 */
package com.tellenia.data.entity.response.genre

data class SearchGenreResponse (
    val id: Int,
    val name: String,
    var isSelected : Boolean = false
)
