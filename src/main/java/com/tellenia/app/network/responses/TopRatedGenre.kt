/*
 * Plain value holder for one genre entry: id, name, count, emoji and name_lang.
 */
package com.tellenia.app.network.responses

data class TopRatedGenre(
    val id: Int,
    val name: String,
    val count: Int,
    val emoji: String,
    val name_lang: String,
)
