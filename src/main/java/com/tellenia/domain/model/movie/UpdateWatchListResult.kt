/*
 * Pairs the movie's watch-list membership with an optional, nullable user status.
 */
package com.tellenia.domain.model.movie

import com.tellenia.domain.model.user.status.UserStatus

data class UpdateWatchListResult(val inMyWatchList: Boolean, val userStatus: UserStatus?)
