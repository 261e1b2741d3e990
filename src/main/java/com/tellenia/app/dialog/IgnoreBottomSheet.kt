/*
 * Shows a bottom sheet of movie actions whose visible rows depend on a mode and on the movie's own
 * flags. showSheet packs the movie, its list position and the mode into the arguments, stores the
 * listener in a field and then shows the sheet. onDialogCreated reads these back, hides the rows
 * that do not belong to the mode and wires each row to the matching listener callback, always
 * followed by dismissal. Because the listener is not in the arguments, a sheet recreated by the
 * framework has none and dismisses itself before reading anything.
 */
package com.tellenia.app.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentTransaction
import com.tellenia.app.databinding.BottomsheetIgnoreBinding
import com.tellenia.app.dialog.base.BaseBottomSheetDialogFragment
import com.tellenia.app.network.responses.Movie
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.visible

class IgnoreBottomSheet:
    BaseBottomSheetDialogFragment<BottomsheetIgnoreBinding>(BottomsheetIgnoreBinding::inflate) {

    /**
     * Movie and position come from the arguments and are passed back unchanged with every
     * callback, so the caller can update the matching list row.
     */
    private lateinit var movie: Movie
    private var position: Int =0
    private var showIgnore: Boolean = true

    private lateinit var onBottomSheetListener: OnExploreSheetClickListener
    private lateinit var showMode: ShowMode


    override fun onDialogCreated(view: View, savedInstanceState: Bundle?) {
        super.onDialogCreated(view, savedInstanceState)
        // The guard must run before the arguments are read, because every click handler below
        // calls the listener.
        if (!::onBottomSheetListener.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        // The !! assertions only fail when the arguments bundle is missing. A missing "position"
        // key reads as 0, and a missing "sheetMode" reads as -1 before it is mapped by
        // ShowMode.from.
        movie = arguments?.getParcelable("movie")!!
        position= arguments?.getInt("position")!!
        showMode = ShowMode.from(arguments?.getInt("sheetMode", -1)!!)
        // Both rows are hidden for every mode first, so each branch below only needs to hide or
        // reveal the rest.
        getViewBinding().bottomRate.gone()
        getViewBinding().bottomTowatch.gone()


        when (showMode) {

            ShowMode.RATE -> {
                getViewBinding().bottomIgnore.gone()
                getViewBinding().bottomTowatch.gone()
                getViewBinding().bottomTowatchRemove.gone()
                // The edit and remove rows are only made visible when the movie is rated by the
                // user. Otherwise they keep the visibility they were inflated with.
                if (movie.rated_by_me){
                    getViewBinding().bottomRateEdit.visible()
                    getViewBinding().bottomRateRemove.visible()
                }
            }
            ShowMode.TO_WATCH -> {
                getViewBinding().bottomIgnore.gone()
                getViewBinding().bottomRateEdit.gone()
                getViewBinding().bottomRateRemove.gone()
                // When the movie is not on the watch list, the remove row keeps its inflated
                // visibility and the add row stays hidden from the earlier step.
                if(movie.in_my_watch_list) {
                    getViewBinding().bottomTowatchRemove.visible()
                    getViewBinding().bottomTowatch.gone()
                }
            }
            ShowMode.IGNORE -> {
                getViewBinding().bottomTowatch.gone()
                getViewBinding().bottomRateEdit.gone()
                getViewBinding().bottomRateRemove.gone()
                getViewBinding().bottomTowatchRemove.gone()

                if (showIgnore) {
                    getViewBinding().bottomIgnore.visible()
                } else {
                    getViewBinding().bottomIgnore.gone()
                }

            }
            else -> {}
        }

        // Each row forwards the same movie and position to its callback and then closes the sheet,
        // so a tap triggers exactly one action.
        getViewBinding().bottomRateEdit.setOnClickListener {
            onBottomSheetListener.onEditRatingClick(movie,position)
            dismissAllowingStateLoss()

        }

        getViewBinding().bottomRateRemove.setOnClickListener {
            onBottomSheetListener.onRemoveRatingClick(movie,position)
            dismissAllowingStateLoss()

        }

        getViewBinding().bottomTowatchRemove.setOnClickListener {

            onBottomSheetListener.onRemoveToWatch(movie,position)
            dismissAllowingStateLoss()

        }

        getViewBinding().bottomIgnore.setOnClickListener {
            onBottomSheetListener.onIgnoreMovie(movie,position)
            dismissAllowingStateLoss()
        }


    }


    fun showSheet(
        fragmentTransaction: FragmentTransaction,
        movie: Movie,
        position: Int,
        listener: OnExploreSheetClickListener,
        mode: ShowMode
    ) {


        // Movie, position and mode go into the arguments so onDialogCreated can read them. The
        // listener is stored separately and must be set before show.
        val arg = Bundle()
        arg.putParcelable("movie", movie)
        arg.putInt("position", position)
        arg.putInt("sheetMode", mode.value)
        arguments = arg
        onBottomSheetListener = listener
        this.show(fragmentTransaction, "ignore")


    }

}
