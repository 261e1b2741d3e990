/*
 * The same six counters as ProgressEntity, but Serializable so they can travel inside
 * UserStatusEntity.
 */
package com.tellenia.data.entity.local

import java.io.Serializable

data class UserProgressEntity(
    val ratings: Int,
    val watchListed: Int,
    val reviews: Int,
    val followings: Int,
    val discussionBoards: Int,
    val followers: Int,
): Serializable
