/*
 * Bottom sheet with delete and edit actions for a rating, wired to caller-supplied lambdas that
 * default to no-ops. Each button runs its callback and then closes the sheet.
 */
package com.tellenia.app.dialog

import android.os.Bundle
import android.view.View
import com.tellenia.app.databinding.BottomsheetRatingBinding
import com.tellenia.app.dialog.base.BaseBottomSheetDialogFragment

class BottomSheetRateRemoveDialog(
    var onDeleteRateClick: () -> Unit = {},
    var onEditRateClick : () ->Unit = {}
) : BaseBottomSheetDialogFragment<BottomsheetRatingBinding>(BottomsheetRatingBinding::inflate) {
    override fun onDialogCreated(view: View, savedInstanceState: Bundle?) {
        super.onDialogCreated(view, savedInstanceState)
        viewBinding.bottomDelete.setOnClickListener {
            onDeleteRateClick.invoke()
            this.dismiss()
        }

        viewBinding.bottomEditRate.setOnClickListener {
            onEditRateClick.invoke()
            // Unlike the delete path, edit closes with dismissAllowingStateLoss, which still
            // dismisses if the host's state is already saved instead of throwing.
            this.dismissAllowingStateLoss()
        }
    }
}
