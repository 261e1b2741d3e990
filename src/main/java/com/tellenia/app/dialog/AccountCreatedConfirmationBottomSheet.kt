/*
 * Shows a bottom sheet whose layout hosts a Compose view, into which it renders the
 * account-created congratulations content in the app theme. Tapping that content's confirm button
 * closes the sheet. Callers open it through showSheet with their own fragment transaction.
 */
package com.tellenia.app.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentTransaction
import com.tellenia.app.databinding.BottomsheetCreateAccountConfirmationBinding
import com.tellenia.app.dialog.base.BaseBottomSheetDialogFragment
import com.tellenia.app.fragment.register.ui.AccountCreatedCongratsDialog
import com.tellenia.app.theme.RatersTheme

class AccountCreatedConfirmationBottomSheet :
    BaseBottomSheetDialogFragment<BottomsheetCreateAccountConfirmationBinding>(BottomsheetCreateAccountConfirmationBinding::inflate) {

    override fun onDialogCreated(view: View, savedInstanceState: Bundle?) {
        super.onDialogCreated(view, savedInstanceState)

        viewBinding.composeView.apply {
            setContent {
                // The theme is given darkTheme as false here rather than following the device
                // setting.
                RatersTheme(darkTheme = false) {
                    AccountCreatedCongratsDialog(
                        onConfirmButtonClick = {
                            dismiss()
                        }
                    )
                }
            }
        }
    }

    fun showSheet(fragmentTransaction: FragmentTransaction) {
        // DialogFragment.show with a transaction adds the sheet under this fixed tag and commits
        // that transaction itself, so the caller must not commit it again.
        show(fragmentTransaction, "newAccountCongratsBottomSheet")
    }
}
