/*
 * Describes one movie search result read from JSON. SerializedName maps the snake_case keys, and
 * most fields are nullable, so absent keys parse as null.
 */
package com.tellenia.data.entity.response.movie

import com.google.gson.annotations.SerializedName

/**
 * releaseDate has no SerializedName, so it is read from a camelCase releaseDate key.
 * tmdbPopularity stays a String. ratedByMe and userRating are the only var fields, so callers can
 * change them after parsing.
 */
data class SearchMovieItemResponse(val id: Long,
                                   @SerializedName("tmdb_id") val tmdbId: String,
                                   @SerializedName("imdb_id") val imdbId: String?,
                                   val type: String?,
                                   val title: String?,
                                   val description: String?,
                                   val releaseDate: Long?,
                                   val poster: String?,
                                   @SerializedName("tmdb_popularity") val tmdbPopularity: String?,
                                   val status: String?,
                                   @SerializedName("original_title") val originalTitle: String?,
                                   @SerializedName("movie_url") val movieUrl: String?,
                                   @SerializedName("rated_by_me") var ratedByMe: Boolean?,
                                   @SerializedName("user_rating") var userRating: String?
)
