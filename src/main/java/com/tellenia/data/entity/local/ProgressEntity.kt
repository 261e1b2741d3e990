/*
 * Six activity counters, embedded as columns of a status level row.
 */
package com.tellenia.data.entity.local

data class ProgressEntity(
    val ratings: Int,
    val watchListed: Int,
    val reviews: Int,
    val followings: Int,
    val discussionBoards: Int,
    val followers: Int,
)
