/*
 * Holds one feed entry; feedUrl and commentId default to null when not supplied.
 */
package com.tellenia.domain.model.feed

data class FeedInfo(
    val id: Long,
    val type: String, // Feed type
    val movieTitle: String,
    val feedUrl: String? = null,
    val commentId: Long? = null
)
