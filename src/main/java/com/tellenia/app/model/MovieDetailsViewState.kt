/*
 * Holds the lists a movie details screen shows: friends' ratings, other users' ratings,
 * discussions stored as Rating entries, and watch-list users.
 */
package com.tellenia.app.model

import com.tellenia.domain.model.rating.Rating
import com.tellenia.domain.model.user.UserInfo

data class MovieDetailsViewState(
    val friendsRatings: List<Rating> = listOf(),
    val otherUsersRatings: List<Rating> = listOf(),
    val discussions: List<Rating> = listOf(),
    val watchListUsers: List<UserInfo> = listOf(),
) {

    companion object {

        /**
         * Shared instance whose lists are all empty, usable as an initial state.
         */
        val empty = MovieDetailsViewState()

    }

}
