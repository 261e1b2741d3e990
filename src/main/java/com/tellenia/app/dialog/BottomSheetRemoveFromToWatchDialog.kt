/*
 * Bottom sheet with a single remove action for the to-watch list. Tapping it runs the caller's
 * onRemoveClick lambda, a no-op by default, and then dismisses the sheet.
 */
package com.tellenia.app.dialog

import android.os.Bundle
import android.view.View
import com.tellenia.app.databinding.BottomsheetWatchBinding
import com.tellenia.app.dialog.base.BaseBottomSheetDialogFragment

class BottomSheetRemoveFromToWatchDialog(
    var onRemoveClick: () -> Unit = {}
) : BaseBottomSheetDialogFragment<BottomsheetWatchBinding>(BottomsheetWatchBinding::inflate) {
    override fun onDialogCreated(view: View, savedInstanceState: Bundle?) {
        super.onDialogCreated(view, savedInstanceState)
        viewBinding.watchRemove.setOnClickListener {
            onRemoveClick.invoke()
            this.dismiss()
        }
    }
}
