/*
 * Immutable value holding one collection's display data, where hex, collectionUrl and updateTime
 * may be null.
 */
package com.tellenia.domain.model.collection

data class MovieCollection (
    val id: Long,
    val title: String,
    val poster: String,
    val hex: String?,
    val icon: String,
    val count:Int,
    val collectionUrl: String?,
    val isNew: Boolean,
    val updateTime: String?
)
