/*
 * One ranked person entry with id, names, profile image path, count and URL.
 */
package com.tellenia.app.network.responses

data class TopRatedCast(
    val id: Int,
    val profile_path: String,
    val name: String,
    val name_lang: String,
    val count: Int,
    val actor_url: String
)
