/*
 * Reports whether the comment identified by commentId was deleted.
 */
package com.tellenia.app.network.responses

data class RemoveCommentResult(
    val commentId:Long,
    val isDeleted:Boolean
)
