/*
 * Holds one search result; id and tmdbId are required, and ratedByMe and userRating are nullable
 * vars that can be updated after construction.
 */
package com.tellenia.domain.model.movie

data class SearchMovieItem(
    val id: Long,
    val tmdbId: String,
    val imdbId: String?,
    val type: String?,
    val title: String?,
    val description: String?,
    val releaseDate: Long?,
    val poster: String?,
    val tmdbPopularity: String?,
    val status: String?,
    val originalTitle: String?,
    val movieUrl: String?,
    var ratedByMe: Boolean?,
    var userRating: String?
)
