/*
 * Groups six integer counters, carried as params by both UserStatus and UserStatusLevel.
 */
package com.tellenia.domain.model.user.status

data class Progress(
        val ratings: Int,
        val watchListed: Int,
        val reviews: Int,
        val followings: Int,
        val discussionBoards: Int,
        val followers: Int
)
