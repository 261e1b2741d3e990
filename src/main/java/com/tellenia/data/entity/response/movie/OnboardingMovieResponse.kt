/*
 * Holds a movie decoded from JSON by Gson for onboarding, carrying the user's own rating and
 * whether the movie is released.
 */
package com.tellenia.data.entity.response.movie

import com.google.gson.annotations.SerializedName

/**
 * Here release_date is read as a Long, whereas MovieResponse reads the same key as a String.
 */
data class OnboardingMovieResponse(
    val id: Long,
    val title: String?,
    val backdrop: String?,
    val poster: String?,
    @SerializedName("user_rating")
    val userRating: Double?,
    @SerializedName("rated_by_me")
    val ratedByMe: Boolean?,
    @SerializedName("rating_amount")
    val ratingAmount: Int?,
    @SerializedName("avg_rating")
    val averageRating: Double?,
    @SerializedName("movie_url")
    val movieUrl: String?,
    val link: String?,
    @SerializedName("release_date")
    val releaseDate: Long?,
    @SerializedName("is_released")
    val isReleased: Boolean?,
)
