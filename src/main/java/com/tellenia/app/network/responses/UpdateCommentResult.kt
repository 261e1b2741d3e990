/*
 * Plain value holder pairing a comment's Long id with a Boolean isUpdated flag.
 */
package com.tellenia.app.network.responses

data class UpdateCommentResult(
    val commentId: Long,
    val isUpdated: Boolean
)
