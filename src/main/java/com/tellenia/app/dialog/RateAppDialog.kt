/*
 * Builds a rating dialog from an inflated layout inside an AlertDialog with a transparent window
 * background, and resets the share-checked flag in local storage each time the dialog is created.
 * The rate button passes the star count from the rating view to the listener set by showDialog,
 * the dismiss button reports a dismissal, and both then close the dialog. If no listener was set,
 * either click only closes it.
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
import com.tellenia.app.databinding.DialogRateAppBinding
import com.tellenia.domain.local.LocalStorage
import org.koin.android.ext.android.getKoin

class RateAppDialog : DialogFragment() {

    /**
     * Resolved from Koin on first access rather than when the fragment is constructed.
     */
    private val localStorage: LocalStorage by lazy { getKoin().get() }

    private var clickListener: OnRateAppClick? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        localStorage.isShareChecked = false

        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = DialogRateAppBinding.inflate(inflater, null, false)

        binding.buttonRate.setOnClickListener {
            clickListener?.onRateAppClick(binding.ratingStars.starCount)
            dismiss()
        }
        binding.buttonDismiss.setOnClickListener {
            clickListener?.onDismissClick()
            dismiss()
        }

        // Throws IllegalStateException when the fragment is not attached to an activity.
        val builder = AlertDialog.Builder(
            activity ?: throw IllegalStateException("Activity cannot be null"),
            R.style.RateDialogTheme
        )
        builder.setView(binding.root)
        return builder.create()
    }

    fun showDialog(fragmentManager: FragmentManager, listener: OnRateAppClick) {
        clickListener = listener
        show(fragmentManager, "RateAppDialog")
    }
}
