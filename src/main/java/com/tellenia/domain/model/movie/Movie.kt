/*
 * Holds one movie's metadata, rating figures, genres and the lists of users who rated it.
 */
package com.tellenia.domain.model.movie

/**
 * Rating averages and counts, inMyWatchList and ratedByMe are vars so they can be updated in
 * place; they are part of equals and hashCode, so updating them changes equality. Both rater lists
 * may be null.
 */
data class Movie(
    val id: Long,
    val title: String,
    val releaseDate: String,
    val poster: String,
    val backdrop: String,
    val tmdbPopularity: Double,
    var avgRating: Double,
    var followersRatingAmount: Int,
    var avgRatingUsers: Double,
    var ratingAmount: Int,
    val tmdbId: String,
    val imdbId: String,
    val type: String,
    val description: String,
    val status: String,
    val movieUrl: String,
    val genres: List<Genre>,
    val followingsWhoRated: List<RatedMovieUser>?,
    val otherUsersWhoRated: List<RatedMovieUser>?,
    val overallRatings: Int,
    var inMyWatchList: Boolean,
    var ratedByMe: Boolean
)
