/*
 * Holds one movie as Gson decodes it from a JSON response, with @SerializedName mapping the API's
 * snake_case keys onto Kotlin properties. Every property except id is nullable, so a key missing
 * from the payload leaves that property null.
 */
package com.tellenia.data.entity.response.movie

import com.google.gson.annotations.SerializedName

/**
 * The rating averages and counts, inMyWatchList and ratedByMe are var, so they can be changed on
 * an instance after parsing. Note that the key genre fills genres and the key who_rated fills
 * otherUsersWhoRated.
 */
data class MovieResponse(
    val id: Long,
    val title: String?,
    @SerializedName("release_date")
    val releaseDate: String?,
    val poster: String?,
    val backdrop: String?,
    @SerializedName("tmdb_popularity")
    val tmdbPopularity: Double?,
    @SerializedName("avg_rating")
    var avgRating: Double?,
    @SerializedName("followers_rating_amount")
    var followersRatingAmount: Int?,
    @SerializedName("avg_rating_users")
    var avgRatingUsers: Double?,
    @SerializedName("rating_amount")
    var ratingAmount: Int?,
    @SerializedName("tmdb_id")
    val tmdbId: String?,
    @SerializedName("imdb_id")
    val imdbId: String?,
    val type: String?,
    val description: String?,
    val status: String?,
    @SerializedName("movie_url")
    val movieUrl: String?,
    @SerializedName("genre")
    val genres: List<GenreResponse>?,
    @SerializedName("followings_who_rated")
    val followingsWhoRated: List<RatedMovieUserResponse>?,
    @SerializedName("who_rated")
    val otherUsersWhoRated: List<RatedMovieUserResponse>?,
    @SerializedName("overall_ratings")
    val overallRatings: Int?,
    @SerializedName("in_my_watch_list")
    var inMyWatchList: Boolean?,
    @SerializedName("rated_by_me")
    var ratedByMe: Boolean?,
)
