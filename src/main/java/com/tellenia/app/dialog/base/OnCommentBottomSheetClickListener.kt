package com.tellenia.app.dialog.base

import com.tellenia.app.network.responses.CommentResponse

/**
 * Callback of the comment action sheet: the user chose to edit the comment at this list position.
 */
interface OnCommentBottomSheetClickListener {
    fun onEditCommentClick(comment: CommentResponse, position: Int)
}
