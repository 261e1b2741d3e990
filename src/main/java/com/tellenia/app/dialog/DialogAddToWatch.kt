/*
 * Asks the user to confirm a removal and, on the positive button, calls removeRating on the
 * listener before closing, while the negative button only closes. The listener is held only in a
 * field that showDialog sets, not in the arguments. A fragment the framework recreates through its
 * no-argument constructor therefore starts without it, and onCreateDialog closes itself at once
 * instead of building the view.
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
import com.tellenia.app.databinding.DialogRemoveBinding

class DialogAddToWatch : DialogFragment() {
    private lateinit var viewBinding: DialogRemoveBinding
    private val LAYOUT = R.layout.dialog_remove
    private lateinit var removeListener: OnRemoveWatchDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing listener leads to an immediate dismiss and a plain default dialog, so the
        // positive button can never call an unset listener.
        if (!::removeListener.isInitialized) {
            dismissAllowingStateLoss()
            return super.onCreateDialog(savedInstanceState)
        }
        viewBinding = DialogRemoveBinding.inflate(context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        viewBinding.ratingOkey.setOnClickListener {
            // The listener is called before dismissing, so the removal is requested even though
            // the dialog then closes.
            removeListener.removeRating()
            dismissAllowingStateLoss()

        }
        viewBinding.ratingNo.setOnClickListener {
            dismissAllowingStateLoss()

        }
        val alertDialog: AlertDialog? = activity?.let {
            val builder = AlertDialog.Builder(it,R.style.RateDialogTheme)
            builder.setView(viewBinding.root)
            builder.create()
        }
        // The let block yields null when the fragment has no activity, which turns into this
        // exception.
        return alertDialog ?: throw IllegalStateException("Activity cannot be null")
    }

    /**
     * The listener has to be assigned before show(); onCreateDialog closes the dialog when it is
     * unset.
     */
    fun showDialog(fragmentManager: FragmentManager,listener:OnRemoveWatchDialog) {
        removeListener=listener
        // The tag names the fragment in the manager and can be used to look it up.
        show(fragmentManager, "youtubedialog")


    }
}
