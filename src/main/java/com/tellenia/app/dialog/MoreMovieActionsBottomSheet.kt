/*
 * Shows a bottom sheet of movie actions and passes the tapped action to a listener the caller
 * supplies. showSheet stores the position, mode and the rating and watch-list flags in the
 * fragment arguments, keeps the listener in a field, then shows the sheet. onDialogCreated reads
 * the arguments back, hides buttons according to the mode and the flags, and wires each button to
 * one listener call followed by dismiss.
 */
package com.tellenia.app.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentTransaction
import com.tellenia.app.databinding.BottomsheetMoreActionsBinding
import com.tellenia.app.dialog.base.BaseBottomSheetDialogFragment
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.visible

class MoreMovieActionsBottomSheet :
    BaseBottomSheetDialogFragment<BottomsheetMoreActionsBinding>(
        BottomsheetMoreActionsBinding::inflate
    ) {
    /**
     * Held only in memory, not in the arguments, so a sheet that the system recreates has it
     * uninitialized.
     */
    private lateinit var onMoreActionsClickListener: OnMovieBottomSheetClickListener

    private var position: Int = 0
    private var inMyWatchList: Boolean = false
    private var ratedByMe: Boolean = false
    private lateinit var mode: String

    override fun onDialogCreated(view: View, savedInstanceState: Bundle?) {
        super.onDialogCreated(view, savedInstanceState)
        // Without a listener no button could report a tap, so a recreated sheet closes itself; the
        // state-loss variant avoids an exception if state was already saved.
        if (!::onMoreActionsClickListener.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        // The listener check above means showSheet ran and set the arguments; a missing position
        // key reads as 0.
        position = arguments?.getInt("position")!!
        inMyWatchList = arguments?.getBoolean("in_my_watch_list", false)!!
        ratedByMe = arguments?.getBoolean("rated_by_me", false)!!
        // A missing mode falls back to "discussion"; any other value outside the three cases below
        // leaves the layout's own visibility untouched.
        mode = arguments?.getString("mode") ?: "discussion"

        // Only explore shows the ignore button; discussion keeps share visible while search hides
        // it too, and the start-discussion button is never hidden.
        when (mode) {
            "explore" -> {
                visible(viewBinding.bottomIgnoreMovie)
                gone(viewBinding.bottomShareMovie)
                gone(viewBinding.bottomRate)
                gone(viewBinding.bottomRateRemove)
                gone(viewBinding.bottomTowatch)
                gone(viewBinding.bottomTowatchRemove)
                gone(viewBinding.bottomEditRate)
            }
            "search" -> {
                gone(viewBinding.bottomShareMovie)
                gone(viewBinding.bottomIgnoreMovie)
                gone(viewBinding.bottomRate)
                gone(viewBinding.bottomRateRemove)
                gone(viewBinding.bottomTowatch)
                gone(viewBinding.bottomTowatchRemove)
                gone(viewBinding.bottomEditRate)
            }
            "discussion" -> {
                gone(viewBinding.bottomRate)
                gone(viewBinding.bottomRateRemove)
                gone(viewBinding.bottomTowatch)
                gone(viewBinding.bottomTowatchRemove)
                gone(viewBinding.bottomEditRate)
                gone(viewBinding.bottomIgnoreMovie)
            }
        }

        // These checks only hide buttons and never show them, so in the three named modes, which
        // already hide every rating and watch-list button, they change nothing; in another mode,
        // ratedByMe = true hides add-rating and leaves edit and remove as the layout set them.
        if (ratedByMe) {
            gone(viewBinding.bottomRate)
        } else {
            gone(viewBinding.bottomEditRate)
            gone(viewBinding.bottomRateRemove)
        }

        if (inMyWatchList) {
            gone(viewBinding.bottomTowatch)
        } else {
            gone(viewBinding.bottomTowatchRemove)
        }

        viewBinding.startDiscussionButton.setOnClickListener {
            onMoreActionsClickListener.onStartDiscussionClick(position)
            dismiss()
        }

        viewBinding.bottomRate.setOnClickListener {
            onMoreActionsClickListener.onAddRatingClick(0)
            dismiss()
        }

        viewBinding.bottomEditRate.setOnClickListener {
            onMoreActionsClickListener.onEditRatingClick(0)
            dismiss()
        }

        viewBinding.bottomRateRemove.setOnClickListener {
            onMoreActionsClickListener.onRemoveRatingClick(0)
            dismiss()
        }

        viewBinding.bottomTowatch.setOnClickListener {
            onMoreActionsClickListener.onAddToWatch(0)
            dismiss()
        }

        viewBinding.bottomTowatchRemove.setOnClickListener {
            onMoreActionsClickListener.onRemoveToWatch(0)
            dismiss()
        }

        viewBinding.bottomShareMovie.setOnClickListener {
            onMoreActionsClickListener.onShareMovieClick()
            dismiss()
        }

        viewBinding.bottomIgnoreMovie.setOnClickListener {
            onMoreActionsClickListener.onIgnoreMovieClick(position)
            dismiss()
        }
    }

    /**
     * Use this instead of show, because it sets the arguments and the listener that
     * onDialogCreated needs; the arguments are assigned before show so the fragment has them
     * before it is added.
     */
    fun showSheet(
        fragmentTransaction: FragmentTransaction,
        position: Int,
        mode: String,
        rateByMe: Boolean,
        inMyWatchList: Boolean,
        listener: OnMovieBottomSheetClickListener
    ) {
        arguments = Bundle().apply {
            putInt("position", position)
            putString( "mode", mode)
            putBoolean("rated_by_me", rateByMe)
            putBoolean("in_my_watch_list", inMyWatchList)
        }
        onMoreActionsClickListener = listener
        show(fragmentTransaction, "moreActionsBottomSheet")
    }
}
