/*
 * Presents a bottom sheet of collection filters that the user can toggle, then returns the chosen
 * filter keys through the activity's fragment result API. The caller uses showSheet, which
 * converts domain filters into parcelable models and puts them in the arguments bundle along with
 * the current selection before showing the sheet. onDialogCreated reads both back, then wires the
 * adapter and the two buttons. Every change to the selected key set goes through
 * updateSelectedFilters, which recomputes each model's isSelected flag from that set and redraws
 * the list.
 */
package com.tellenia.app.dialog.filters

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentTransaction
import com.tellenia.app.R
import com.tellenia.app.databinding.DialogChangeCollectionFiltersBinding
import com.tellenia.app.dialog.base.BaseBottomSheetDialogFragment
import com.tellenia.app.fragment.search.collections.adapter.CollectionFiltersAdapter
import com.tellenia.app.model.MovieCollectionFilterModel
import com.tellenia.app.utils.AppEventsTracker
import com.tellenia.domain.model.collection.MovieCollectionFilter
import org.koin.android.ext.android.inject

class ChangeCollectionFiltersDialog :
    BaseBottomSheetDialogFragment<DialogChangeCollectionFiltersBinding>(
        DialogChangeCollectionFiltersBinding::inflate
    ) {

    companion object {
        /**
         * Key under which the result is posted to the activity's supportFragmentManager, so a
         * listener must register with this same key to receive the selected keys.
         */
        const val REQUEST_CODE_CHANGE_COLLECTION_FILTERS =
            "REQUEST_CODE_CHANGE_COLLECTION_FILTERS"
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    private val eventsTracker: AppEventsTracker by inject()

    private lateinit var collectionFiltersAdapter: CollectionFiltersAdapter

    private lateinit var collectionFilters: ArrayList<MovieCollectionFilterModel>
    /**
     * Holds the selection state, and updateSelectedFilters derives each model's isSelected flag
     * from it.
     */
    private lateinit var selectedFilters: HashSet<String>

    /**
     * Call this on a fresh instance before it is shown, because onDialogCreated reads its state
     * only from the arguments set here.
     */
    fun showSheet(
        fragmentTransaction: FragmentTransaction,
        collectionFilters: List<MovieCollectionFilter>,
        selectedFilterKeys: HashSet<String>
    ) {
        val bundle = Bundle()
        val collectionFiltersModel: ArrayList<MovieCollectionFilterModel> = arrayListOf()
        val models = collectionFilters.map { MovieCollectionFilterModel.fromDomain(it) }
        collectionFiltersModel.addAll(models)
        bundle.putParcelableArrayList(
            "EXTRA_COLLECTION_FILTERS",
            collectionFiltersModel
        )
        bundle.putStringArray(
            "EXTRA_COLLECTION_SELECTED_FILTER_KEYS",
            selectedFilterKeys.toTypedArray()
        )
        arguments = bundle
        show(fragmentTransaction, "collectionFilters")
    }

    override fun onDialogCreated(view: View, savedInstanceState: Bundle?) {
        super.onDialogCreated(view, savedInstanceState)

        // If the arguments are missing, this falls back to an empty list, so the sheet opens with
        // no rows instead of failing.
        collectionFilters =
            arguments?.getParcelableArrayList(
                "EXTRA_COLLECTION_FILTERS"
            ) ?: arrayListOf()

        // Converting to a set drops duplicate keys, so each key is held at most once.
        selectedFilters =
            arguments?.getStringArray("EXTRA_COLLECTION_SELECTED_FILTER_KEYS")
                ?.toHashSet() ?: hashSetOf()

        collectionFiltersAdapter = CollectionFiltersAdapter(
            { movieGenre ->
                movieGenre.isSelected = true
                // HashSet add and remove do nothing for keys that are already present or absent,
                // so repeated taps leave the set consistent.
                selectedFilters.add(movieGenre.key)
                updateSelectedFilters()
            },
            { movieGenre ->
                movieGenre.isSelected = true
                selectedFilters.remove(movieGenre.key)
                updateSelectedFilters()
            }
        )

        collectionFiltersAdapter.submitList(collectionFilters)
        viewBinding.rvGenres.adapter = collectionFiltersAdapter

        // Applies the selection passed in the arguments to the models before the first draw.
        updateSelectedFilters()

        viewBinding.btnResetFilters.setOnClickListener {
            it.isSelected = !it.isSelected
            // Emptying the set and refreshing clears the selected flag on every filter in the
            // list.
            selectedFilters.clear()
            updateSelectedFilters()
        }

        viewBinding.btnFindMovies.setOnClickListener {
            var filterKeys = ""
            selectedFilters.forEach {
                if (filterKeys.isNotEmpty()) {
                    filterKeys += ",$it"
                } else {
                    filterKeys += it
                }
            }
            val bundle = Bundle()
            // The array follows HashSet iteration order, not the order of the list. For example,
            // selecting "b" then "a" may come back as either order.
            bundle.putStringArray(
                "EXTRA_COLLECTION_SELECTED_FILTER_KEYS",
                selectedFilters.toTypedArray()
            )
            requireActivity().supportFragmentManager
                .setFragmentResult(REQUEST_CODE_CHANGE_COLLECTION_FILTERS, bundle)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Redraws the whole list because any number of models can change at once, for example after a
     * reset.
     */
    fun updateSelectedFilters() {
        collectionFilters.forEach {
            it.isSelected = selectedFilters.contains(it.key)
        }
        collectionFiltersAdapter.notifyDataSetChanged()
    }
}
