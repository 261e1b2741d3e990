/*
 * Bottom sheet offering actions on one feed entry. showSheet packs the entry, its position and a
 * mode into the arguments, keeps the listener, and then shows the sheet. onDialogCreated restores
 * those values, hides the buttons that do not apply, and wires each button to report to the
 * listener and then dismiss. Because the listener lives only in a field, a sheet recreated without
 * showSheet closes itself at once.
 */
package com.tellenia.app.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentTransaction
import com.tellenia.app.databinding.BottomsheetMoreActionsBinding
import com.tellenia.app.dialog.base.BaseBottomSheetDialogFragment
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.app.platform.gone

class MoreActionsBottomSheet :
    BaseBottomSheetDialogFragment<BottomsheetMoreActionsBinding>(BottomsheetMoreActionsBinding::inflate) {

    private lateinit var feed: FeedResponseData
    private var position = 0
    private lateinit var mode: String
    private lateinit var onMoreActionsClickListener: OnBottomSheetClickListener

    override fun onDialogCreated(view: View, savedInstanceState: Bundle?) {

        super.onDialogCreated(view, savedInstanceState)
        if (!::onMoreActionsClickListener.isInitialized) {
            dismissAllowingStateLoss()
            return
        }

        // "feed" is only stored when showSheet got non-null data; otherwise the sheet closes.
        val storedFeed = arguments?.getParcelable<FeedResponseData>("feed")
        if (storedFeed == null) {
            dismiss()
            return
        }
        feed = storedFeed
        // showSheet always writes this key, so the stored position comes back; a sheet with no
        // arguments would throw here.
        position = arguments?.getInt("position")!!
        // A missing mode falls back to discussion, which hides every rating, watch-list and share
        // button and leaves start discussion.
        mode = arguments?.getString("mode") ?: "discussion"

        if (mode == "discussion") {
            viewBinding.bottomRate.gone()
            viewBinding.bottomRateRemove.gone()
            viewBinding.bottomTowatch.gone()
            viewBinding.bottomTowatchRemove.gone()
            viewBinding.bottomEditRate.gone()
            viewBinding.bottomShareMovie.gone()
        }

        val movie = feed.movie

        // These checks only hide buttons and never show them again. A null movie counts as not
        // rated, so Rate can stay visible while Edit and Remove are hidden.
        if (movie?.rated_by_me == true) {
            viewBinding.bottomRate.gone()
        } else {
            viewBinding.bottomEditRate.gone()
            viewBinding.bottomRateRemove.gone()
        }

        // A null movie likewise counts as not in the watch list, which leaves only the add button.
        if (movie?.in_my_watch_list == true) {
            viewBinding.bottomTowatch.gone()
        } else {
            viewBinding.bottomTowatchRemove.gone()
        }

        viewBinding.startDiscussionButton.setOnClickListener {

            // This action passes the movie itself rather than the entry, and throws if the entry
            // has no movie.
            onMoreActionsClickListener.onStartDiscussionClick(feed.movie!!, position)
            this.dismiss()
        }
        viewBinding.bottomRate.setOnClickListener {

            onMoreActionsClickListener.onAddRatingClick(feed, position)
            this.dismiss()
        }
        viewBinding.bottomEditRate.setOnClickListener {

            onMoreActionsClickListener.onEditRatingClick(feed, position)
            this.dismiss()
        }
        viewBinding.bottomRateRemove.setOnClickListener {

            onMoreActionsClickListener.onRemoveRatingClick(feed, position)
            this.dismiss()
        }
        viewBinding.bottomTowatch.setOnClickListener {

            onMoreActionsClickListener.onAddToWatch(feed, position)
            this.dismiss()
        }
        viewBinding.bottomTowatchRemove.setOnClickListener {

            onMoreActionsClickListener.onRemoveToWatch(feed, position)
            this.dismiss()
        }

        viewBinding.bottomShareMovie.setOnClickListener {
            // Share passes only the movie's link and no position; the link is null when the entry
            // has no movie.
            onMoreActionsClickListener.onShareMovieClick(feed.movie?.ref_url)
            dismiss()
        }
    }

    fun showSheet(
        fragmentTransaction: FragmentTransaction,
        feedResponseData: FeedResponseData?,
        position: Int,
        mode: String,
        listener: OnBottomSheetClickListener
    ) {

        val bundle = Bundle()
        if (feedResponseData != null) {
            bundle.putParcelable(
                "feed",
                feedResponseData
            )
        }
        bundle.putInt("position", position)
        bundle.putString("mode", mode)
        // The arguments are attached before show, so they are in place when the fragment builds
        // its view.
        this.arguments = bundle
        // The listener is only set here; onDialogCreated closes the sheet when it is unset.
        this.onMoreActionsClickListener = listener
        this.show(fragmentTransaction, "moreActionsBottomSheet")
    }
}
