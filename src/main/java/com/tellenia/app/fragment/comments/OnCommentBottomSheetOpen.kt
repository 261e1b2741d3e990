/*
 * Callback for opening a bottom sheet for a comment at a list position, with a shared no-op
 * instance for callers that have no handler.
 */
package com.tellenia.app.fragment.comments

import com.tellenia.app.network.responses.CommentResponse

interface OnCommentBottomSheetOpen {
    fun onBottomSheet(rating: CommentResponse, position: Int)

    companion object {
        val empty = object : OnCommentBottomSheetOpen {
            override fun onBottomSheet(rating: CommentResponse, position: Int) {
            }
        }
    }
}
