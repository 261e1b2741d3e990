/*
 * Bundles a ratedByMe flag with an optional reference URL and user status.
 */
package com.tellenia.domain.model.movie

import com.tellenia.domain.model.user.status.UserStatus

data class RateMovieResult(
    val ratedByMe: Boolean,
    val refUrl: String?,
    val userStatus: UserStatus?
)
