/*
 * Holds a selectable genre; isSelected is a var and part of equals and hashCode, so changing it
 * changes equality.
 */
package com.tellenia.domain.model.genre

data class SearchGenre(
    val id: Int,
    val name: String,
    var isSelected: Boolean = false
)
