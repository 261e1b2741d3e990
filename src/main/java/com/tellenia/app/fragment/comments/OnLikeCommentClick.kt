/*
 * Callback for a like click on a comment at a list position, with a shared no-op instance for
 * callers without a handler.
 */
package com.tellenia.app.fragment.comments

import com.tellenia.app.network.responses.CommentResponse

interface OnLikeCommentClick {
    fun onLikeClick(commentResponse: CommentResponse, position: Int)

    companion object {
        val empty = object : OnLikeCommentClick {
            override fun onLikeClick(commentResponse: CommentResponse, position: Int) {
            }
        }
    }
}
