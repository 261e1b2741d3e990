/*
 * Shows a fixed dialog whose only control, an OK button, closes it. onCreateDialog inflates the
 * layout, wires the button and places the view in an AlertDialog built on the host activity with
 * the CustomAlertDialog style, while showDialog only adds it under a fixed tag.
 */
package com.tellenia.app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.tellenia.app.R
import com.tellenia.app.databinding.DialogCorrelationBinding

class CorrelationDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)


        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The view is inflated with no parent and not attached, because the AlertDialog takes
        // ownership of it through setView.
        val viewBinding =
            DialogCorrelationBinding.inflate(context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, null, false)

        viewBinding.okBtn.setOnClickListener {
            // Dismissing while allowing state loss avoids the exception a plain dismiss raises
            // once the host has saved its state.
            dismissAllowingStateLoss()
        }

        val alertDialog: AlertDialog? = activity?.let {
            val builder = AlertDialog.Builder(it, R.style.CustomAlertDialog)
            builder.setView(viewBinding.root)
            builder.create()
        }
        // The let block is skipped when the fragment has no activity, so creating the dialog while
        // detached throws here.
        return alertDialog ?: throw IllegalStateException("Activity cannot be null")
    }

    fun showDialog(fragmentManager: FragmentManager) {

        show(fragmentManager, "CorrelationDialog")

    }
}
