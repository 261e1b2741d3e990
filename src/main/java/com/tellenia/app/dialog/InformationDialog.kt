/*
 * Shows a message taken from the fragment arguments with one OK button that runs a caller-supplied
 * callback and then closes the dialog. showDialog puts the message into the arguments but keeps
 * the callback only in a property. That property defaults to a no-op, so a dialog the framework
 * recreates still shows its message, but its OK button only closes it.
 */
package com.tellenia.app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.tellenia.app.R
import com.tellenia.app.databinding.DialogInformationBinding

class InformationDialog : DialogFragment() {
    private lateinit var viewBinding: DialogInformationBinding

    /**
     * The default is an empty lambda, so the OK handler can always call this without a null check.
     */
    var onConfirmButtonClicked: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        viewBinding =
            DialogInformationBinding
                .inflate(context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)

        viewBinding.btnOk.setOnClickListener {
            // The callback runs before dismissal, while the fragment is still attached.
            onConfirmButtonClicked()
            dismissAllowingStateLoss()
        }

        // With no arguments or no message key, this is null and the TextView shows empty text.
        viewBinding.tvMessage.text = arguments?.getString("dialog_message")

        val alertDialog: AlertDialog? = activity?.let {
            val builder = AlertDialog.Builder(it, R.style.RateDialogTheme)
            builder.setView(viewBinding.root)
            builder.create()
        }
        // The let block is skipped when the fragment has no activity, which turns into this
        // exception.
        return alertDialog ?: throw IllegalStateException("Activity cannot be null")
    }

    fun showDialog(
        fragmentManager: FragmentManager,
        userMessage: String,
        onConfirmClicked: () -> Unit
    ) {
        val arg = Bundle()
        arg.putString("dialog_message", userMessage)
        // The callback is assigned before show, so it is in place by the time the user can tap OK.
        onConfirmButtonClicked = onConfirmClicked
        arguments = arg

        show(fragmentManager, "user_message_dialog")
    }
}
