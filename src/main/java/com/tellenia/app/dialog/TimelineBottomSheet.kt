/*
 * Shows a bottom-sheet menu of actions for one timeline feed item. The caller's mode decides which
 * action rows are visible, and each tap passes the item and its list position back to a listener.
 * Callers must open it through showSheet, which puts the feed, position and mode into the fragment
 * arguments, stores the listener in a field and then shows the sheet. onCreateView reads those
 * arguments back and inflates the layout, and onViewCreated sets row visibility and click
 * handlers. The listener is held only in memory, so a sheet created without showSheet closes
 * itself at once.
 */
package com.tellenia.app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tellenia.app.databinding.BottomsheetTimelineBinding
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.visible

class TimelineBottomSheet: BottomSheetDialogFragment() {
    lateinit var viewBinding: BottomsheetTimelineBinding
    private lateinit var feed: FeedResponseData
    private lateinit var sheetMode: TimeLineBottomSheetMode
    /**
     * The listener is not saved in the arguments bundle, so it stays unset whenever this fragment
     * is created other than through showSheet.
     */
    private lateinit var onBottomSheetListener: OnBottomSheetClickListener
    private var position: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The !! throws if the arguments are null; showSheet always sets them before calling show.
        feed = arguments?.getParcelable("feed")!!
        position = arguments?.getInt("position")!!
        sheetMode = TimeLineBottomSheetMode.from(arguments?.getInt("sheetMode") ?: 3)

        viewBinding = BottomsheetTimelineBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a listener none of the click handlers could report back, so the sheet closes
        // before any row is set up.
        if (!::onBottomSheetListener.isInitialized) {
            dismissAllowingStateLoss()
            return
        }

        // Each branch only sets the rows it names, and all other rows keep the visibility from the
        // layout. For example, bottomShareFeed is made visible only in SHARE, and TO_WATCH and
        // RATE leave bottomReport alone.
        when(sheetMode) {
            TimeLineBottomSheetMode.FEED -> {
                viewBinding.bottomRateRemove.gone()
                viewBinding.bottomRate.gone()
                viewBinding.bottomEditRate.gone()
                viewBinding.bottomShareMovie.visible()
                viewBinding.bottomReport.visible()
                viewBinding.bottomTowatchRemove.gone()
                viewBinding.bottomTowatch.gone()
            }
            TimeLineBottomSheetMode.TO_WATCH -> {
                viewBinding.bottomTowatchRemove.visible()
                viewBinding.bottomTowatch.gone()
                viewBinding.bottomRateRemove.gone()
                viewBinding.bottomRate.gone()
                viewBinding.bottomEditRate.gone()
                viewBinding.bottomShareMovie.gone()
            }
            TimeLineBottomSheetMode.RATE -> {
                viewBinding.bottomTowatchRemove.gone()
                viewBinding.bottomTowatch.gone()
                viewBinding.bottomRateRemove.visible()
                viewBinding.bottomRate.gone()
                viewBinding.bottomEditRate.visible()
                viewBinding.bottomShareMovie.gone()
            }
            TimeLineBottomSheetMode.SHARE -> {
                viewBinding.bottomRateRemove.gone()
                viewBinding.bottomRate.gone()
                viewBinding.bottomEditRate.gone()
                viewBinding.bottomShareMovie.gone()
                viewBinding.bottomShareFeed.visible()
                viewBinding.bottomReport.visible()
                viewBinding.bottomTowatchRemove.gone()
                viewBinding.bottomTowatch.gone()
            }
        }
        // dismissAllowingStateLoss does not throw if the host's state was already saved, while the
        // handlers below use dismiss.
        viewBinding.bottomEditRate.setOnClickListener {
            onBottomSheetListener.onEditRatingClick(feed, position)
            dismissAllowingStateLoss()
        }
        viewBinding.bottomRateRemove.setOnClickListener {
            onBottomSheetListener.onRemoveRatingClick(feed, position)
            dismiss()
        }
        viewBinding.bottomTowatchRemove.setOnClickListener {
            onBottomSheetListener.onRemoveToWatch(feed, position)
            dismiss()
        }
        viewBinding.bottomShareMovie.setOnClickListener {
            // Only the movie's ref_url is passed, and it is null when the feed has no movie.
            onBottomSheetListener.onShareMovieClick(feed.movie?.ref_url)
            dismiss()
        }
        viewBinding.bottomShareFeed.setOnClickListener {
            onBottomSheetListener.onSharePostClick(feed, position)
            dismiss()
        }
        viewBinding.bottomReport.setOnClickListener {
            onBottomSheetListener.onReportClick(feed, position)
            dismiss()
        }
    }

    /**
     * The position is handed back unchanged in listener calls so the caller can find the item in
     * its own list.
     */
    fun showSheet(fragmentTransaction: FragmentTransaction, feedResponseData: FeedResponseData, position: Int, listener : OnBottomSheetClickListener, mode: TimeLineBottomSheetMode) {
        arguments = Bundle().apply {
            putParcelable("feed", feedResponseData)
            putInt("position", position)
            putInt("sheetMode", mode.type)
        }
        onBottomSheetListener = listener
        show(fragmentTransaction, "bottomsheet")
    }
}
