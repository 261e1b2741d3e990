/*
 * Carries one movie's display, release and rating data; only userRating and ratedByMe can change
 * after construction.
 */
package com.tellenia.domain.model.movie

data class OnboardingMovie(
    val id: Long,
    val title: String,
    val backdrop: String?,
    val poster: String?,
    var userRating: Double?,
    var ratedByMe: Boolean,
    val ratingAmount: Int?,
    val averageRating: Double?,
    val movieUrl: String?,
    val link: String?,
    val releaseDate: Long?,
    val isReleased: Boolean
)
