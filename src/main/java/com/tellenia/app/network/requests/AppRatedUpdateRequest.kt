/*
 * Immutable record of a user's app rating and rating-popup display state.
 */
package com.tellenia.app.network.requests

data class AppRatedUpdateRequest(
    val user_id: Long,
    val app_rating: Int,
    val popup_showed_date: String,
    val popup_showed: Int
)
