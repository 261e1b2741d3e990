/*
 * Holds two counts, total and displayCount, each defaulting to zero.
 */
package com.tellenia.domain.model

data class Meta(
    val total: Int = 0,
    val displayCount: Int = 0
)
