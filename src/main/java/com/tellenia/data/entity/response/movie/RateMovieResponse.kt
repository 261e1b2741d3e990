/*
 * Holds the reply to rating a movie: the rated_by_me flag, an optional ref_url, and optional user
 * status read from the user_level key.
 */
package com.tellenia.data.entity.response.movie

import com.google.gson.annotations.SerializedName
import com.tellenia.data.entity.response.user.status.UserStatusApiResponse

data class RateMovieResponse(@SerializedName("rated_by_me") val ratedByMe: Boolean,
                             @SerializedName("ref_url") val refUrl: String?,
                             @SerializedName("user_level") val userStatus: UserStatusApiResponse?)
