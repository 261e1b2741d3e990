/*
 * Describes a movie genre with its emoji, movie count and URL, and count defaults to 0.
 */
package com.tellenia.data.entity.response.movie

import com.google.gson.annotations.SerializedName

data class MovieGenreResponse(
    val id: Long,
    val emoji: String?,
    val name: String?,
    val count: Int = 0,
    @SerializedName("genre_url") val genreUrl: String?,
)
