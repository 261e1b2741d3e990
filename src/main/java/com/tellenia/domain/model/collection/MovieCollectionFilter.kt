/*
 * Named filter option keyed by key, whose isSelected flag is mutable and starts false.
 */
package com.tellenia.domain.model.collection

data class MovieCollectionFilter(
    val name: String,
    val key: String,
    var isSelected: Boolean = false
)
