/*
 * Bottom sheet with delete and edit actions for a comment. The caller supplies each action as a
 * lambda; both default to doing nothing and, being vars, can be replaced after construction.
 */
package com.tellenia.app.dialog

import android.os.Bundle
import android.view.View
import com.tellenia.app.databinding.BottomsheetCommentBinding
import com.tellenia.app.dialog.base.BaseBottomSheetDialogFragment

class BottomSheetCommentDialog(
    var onDeleteCommentClick: () -> Unit = {},
    var onEditCommentClick: () -> Unit = {}
) : BaseBottomSheetDialogFragment<BottomsheetCommentBinding>(BottomsheetCommentBinding::inflate) {
    override fun onDialogCreated(view: View, savedInstanceState: Bundle?) {
        super.onDialogCreated(view, savedInstanceState)
        // Each button runs its callback first and then dismisses, so the callback runs while the
        // sheet is still showing.
        viewBinding.bottomDeleteComment.setOnClickListener {
            onDeleteCommentClick.invoke()
            dismiss()
        }

        viewBinding.bottomEdit.setOnClickListener {
            onEditCommentClick.invoke()
            dismiss()
        }
    }
}
