/*
 * Asks the user to confirm account removal and reports the answer as a fragment result on the
 * activity's fragment manager. Pressing OK posts a result with a true flag under
 * REQUEST_CODE_CONFIRM_REMOVE_ACCOUNT and then dismisses the dialog. The account is removed only
 * by whatever code listens for that key. Closing the dialog any other way sends no result.
 */
package com.tellenia.app.dialog

import android.app.Dialog
import android.content.Context.LAYOUT_INFLATER_SERVICE
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.tellenia.app.R
import com.tellenia.app.databinding.DialogRemoveAccountConfirmationBinding

open class RemoveAccountConfirmationDialog : DialogFragment() {
    lateinit var viewBinding: DialogRemoveAccountConfirmationBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val inflater = context?.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        viewBinding = DialogRemoveAccountConfirmationBinding.inflate(inflater)
        viewBinding.btnOk.setOnClickListener {
            removeAccount()
            dismiss()
        }
        return activity?.let {
            AlertDialog.Builder(
                it,
                R.style.CustomAlertDialog
            ).run {
                setView(viewBinding.root)
                create()
            }
        } ?: throw IllegalStateException("Activity cannot be null")
    }

    fun showDialog(fragmentManager: FragmentManager) {
        // Shows the dialog only when this instance is not already visible, so a repeated call
        // while it is on screen does nothing.
        if (!isVisible)
            show(fragmentManager, "RemoveAccountDialog")
    }

    private fun removeAccount() {
        val result = Bundle().apply {
            putBoolean("EXTRA_REMOVE_CONFIRMATION_TYPE", true)
        }
        // The result goes to the activity's supportFragmentManager, so a listener must register
        // there under the same key to receive it.
        requireActivity().supportFragmentManager.setFragmentResult(
            REQUEST_CODE_CONFIRM_REMOVE_ACCOUNT,
            result
        )
    }

    companion object {
        /**
         * The key under which the confirmation result is posted and must be listened for.
         */
        const val REQUEST_CODE_CONFIRM_REMOVE_ACCOUNT = "REQUEST_CODE_CONFIRM_REMOVE_ACCOUNT"
    }
}
