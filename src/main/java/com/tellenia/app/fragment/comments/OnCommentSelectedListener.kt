/*
 * Callback that receives a selected comment, with a shared no-op instance that ignores every call
 * when no handler exists.
 */
package com.tellenia.app.fragment.comments

import com.tellenia.app.network.responses.CommentResponse

interface OnCommentSelectedListener {
    fun onCommentSelected(commentResponse: CommentResponse)

    companion object {
        val empty = object : OnCommentSelectedListener {
            override fun onCommentSelected(commentResponse: CommentResponse) {
            }
        }
    }
}
