/*
 * Shows a bottom sheet whose main button blocks or unblocks a user and whose report entry reports
 * them, passing each choice to a listener supplied by the caller. Callers go through showSheet,
 * which stores the blocked flag in the arguments bundle and sets the listener before showing.
 * onCreateView reads the flag back, and onViewCreated picks the button text and color from it and
 * wires the clicks, each of which calls the listener and then dismisses the sheet.
 */
package com.tellenia.app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tellenia.app.R
import com.tellenia.app.databinding.BottomsheetProfileBinding

class ProfileBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set only between onCreateView and onDestroyView and null outside that span, hence the safe
     * calls below.
     */
    private var viewBinding: BottomsheetProfileBinding? = null
    private var isBlocked: Boolean = false

    private lateinit var onBottomSheetListener: OnProfileBottomSheetClickListener

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // With no arguments or no key this gives false, so the sheet then offers Block.
        isBlocked = arguments?.getBoolean("is_blocked") ?: false
        viewBinding = BottomsheetProfileBinding.inflate(inflater, container, false)
        return viewBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::onBottomSheetListener.isInitialized) {
            dismissAllowingStateLoss()
            return
        }

        // Blocked users get Unblock in the title color; everyone else gets Block in dark red.
        if (isBlocked) {
            viewBinding?.bottomActionButton?.text = getString(R.string.Action_Unblock)
            viewBinding?.bottomActionButton?.setTextColor(
                ResourcesCompat.getColor(
                    resources, R.color.title_color,
                    null
                )
            )
        } else {
            viewBinding?.bottomActionButton?.text = getString(R.string.Action_Block)
            viewBinding?.bottomActionButton?.setTextColor(
                ResourcesCompat.getColor(
                    resources, R.color.md_red_900,
                    null
                )
            )
        }

        viewBinding?.bottomActionButton?.setOnClickListener {
            // The flag is read at click time, which agrees with the label because the field is
            // assigned only in onCreateView.
            if (isBlocked) {
                onBottomSheetListener.onUnBlockUserClick()
            } else {
                onBottomSheetListener.onBlockUserClick()
            }
            dismiss()
        }
        viewBinding?.tvReport?.setOnClickListener {
            onBottomSheetListener.onReportUserClick()
            dismiss()
        }
    }

    override fun onDestroyView() {
        // Released before the view is destroyed so the binding is not held past the view's life.
        viewBinding = null
        super.onDestroyView()
    }

    fun showSheet(
        fragmentTransaction: FragmentTransaction,
        isBlocked: Boolean,
        listener: OnProfileBottomSheetClickListener
    ) {
        val args = Bundle()
        args.putBoolean("is_blocked", isBlocked)
        arguments = args
        // onBottomSheetListener is lateinit and only assigned here; onViewCreated closes the sheet
        // when it is unset.
        onBottomSheetListener = listener
        this.show(fragmentTransaction, "profilebottomsheet")
    }
}
