/*
 * Shows a searchable, paged list of movie collections and lets the user filter, sort and open one.
 * The fragment builds a paging adapter whose item clicks navigate to the search screen, then
 * streams pages from a shared view model into it. Filter and sort choices come back as fragment
 * results on the activity's fragment manager; a changed choice is stored in the view model, the
 * adapter is cleared and collections are requested again. A load-state listener swaps the list for
 * an empty message, and query changes are debounced on a main-thread handler before a search runs.
 */
package com.tellenia.app.fragment.search.collections.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.R
import com.tellenia.app.activity.main.MainActivity
import com.tellenia.app.base.ViewState
import com.tellenia.app.base.fragment.BaseFragment
import com.tellenia.app.base.getResults
import com.tellenia.app.databinding.FragmentMovieCollectionsBinding
import com.tellenia.app.dialog.filters.ChangeCollectionFiltersDialog
import com.tellenia.app.dialog.filters.ChangeSortingOrderDialog
import com.tellenia.app.fragment.search.collections.adapter.CollectionsPagingAdapter
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.visible
import com.tellenia.app.view.AppBar
import com.tellenia.domain.model.SortingType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MovieCollectionsFragment :
    BaseFragment<FragmentMovieCollectionsBinding>(FragmentMovieCollectionsBinding::inflate) {

    lateinit var collectionsPagingAdapter: CollectionsPagingAdapter
    /**
     * Koin's sharedViewModel scopes the view model to the activity, so the selected filters,
     * sorting type and query outlive this fragment's view.
     */
    private val collectionsViewModel by sharedViewModel<MovieCollectionsViewModel>()
    override fun getAppBarTitle(): String = getString(R.string.NewSearch_MovieLists)

    override fun appBarMode(): AppBar.AppBarEnum {
        return AppBar.AppBarEnum.SHORT_LIST
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)

        // Full-width items; a click passes the collection's id, title and URL, tagged with type
        // "collection", as navigation arguments.
        collectionsPagingAdapter = CollectionsPagingAdapter(
            shouldShowFullWidth = true,
            onCollectionItemClick = { movieCollection ->
                findNavController().navigate(
                    R.id.action_movieCollectionsFragment_to_movieSearchFragment,
                    Bundle().apply {
                        putLong("id", movieCollection.id)
                        putString("name", movieCollection.title)
                        putString("type", "collection")
                        putString("collection_url", movieCollection.collectionUrl)
                    }
                )
            }
        )

        // Filters are requested on every view creation; the observer below reacts to the outcome.
        collectionsViewModel.getMovieCollectionFilters()

        // With PREVENT the RecyclerView never applies saved scroll state to this adapter, so a
        // recreated view starts at the top.
        collectionsPagingAdapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT
        viewBinding.rvCollections.adapter = collectionsPagingAdapter
        // collectLatest cancels a pending submitData when a newer PagingData arrives, so only the
        // latest stream feeds the adapter.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            collectionsViewModel.pagedCollectionsListFlow.collectLatest { data ->
                collectionsPagingAdapter.submitData(data)
            }
        }

        // The filters button is hidden only on an error; loading and loaded states both show it.
        collectionsViewModel.collectionFilters.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.Error -> {
                    setFiltersButtonVisible(false)
                }
                else -> {
                    setFiltersButtonVisible(true)
                }
            }
        }

        requireActivity().supportFragmentManager.setFragmentResultListener(
            "REQUEST_CODE_CHANGE_COLLECTION_FILTERS",
            viewLifecycleOwner
        ) { _, bundle ->
            val selectedFilters =
                bundle.getStringArray("EXTRA_COLLECTION_SELECTED_FILTER_KEYS")?.toHashSet()
                    ?: hashSetOf()

            // Unchanged filters keep the list as it is: the same request would be dropped unsent.
            if (collectionsViewModel.selectedFilters == selectedFilters) return@setFragmentResultListener
            // Clearing the adapter first keeps the old pages from showing under the new filters
            // while the reload runs.
            collectionsViewModel.updateSelectedFilters(selectedFilters)
            lifecycleScope.launch {
                collectionsPagingAdapter.submitData(PagingData.empty())
                collectionsViewModel.getMovieCollections()
            }
        }

        requireActivity().supportFragmentManager.setFragmentResultListener(
            "REQUEST_CODE_CHANGE_SORTING_ORDER",
            viewLifecycleOwner
        ) { _, bundle ->
            val selectedSortType = bundle.getString("EXTRA_SELECTED_SORTING_TYPE")
                ?: SortingType.FROM_A_TO_Z.type
            // A missing sort extra falls back to A to Z before it is mapped to a SortingType.
            val newSortingType = SortingType.from(selectedSortType)

            lifecycleScope.launch {
                // Picking the current sorting type again changes nothing and triggers no reload.
                if (collectionsViewModel.selectedSortingType != newSortingType) {
                    collectionsViewModel.updateSelectedSortingType(newSortingType)
                    collectionsPagingAdapter.submitData(PagingData.empty())
                    collectionsViewModel.getMovieCollections()
                }
            }
        }

        // Show the empty message only when loading finished without any collections
        collectionsPagingAdapter.addLoadStateListener { loadState ->
            if ((loadState.source.refresh is LoadState.NotLoading &&
                        loadState.append.endOfPaginationReached)
            ) {
                // Only a finished refresh with the end of pagination reached and zero items shows
                // the message; a first page of zero items with the end reached is an example.
                // Loading or error states keep the list visible.
                if (collectionsPagingAdapter.itemCount < 1) {
                    viewBinding.rvCollections.gone()
                    viewBinding.tvEmptyMessage.visible()
                } else {
                    viewBinding.rvCollections.visible()
                    viewBinding.tvEmptyMessage.gone()
                }
            } else {
                viewBinding.rvCollections.visible()
                viewBinding.tvEmptyMessage.gone()
            }
        }

        viewBinding.searchView.setLeftActionMode(2)
        // Search is debounced by 500 ms after the last query change
        viewBinding.searchView.setOnQueryChangeListener { _, newText ->
            val oldText = collectionsViewModel.query.value
            // Each change cancels the pending search. Typing "ab" and then "abc" within 500 ms
            // therefore sends one search for "abc", 500 ms after the last change.
            if (oldText != newText) {
                queryHandler.removeCallbacksAndMessages(null)
                collectionsViewModel.query.postValue(newText ?: "")
                queryHandler.postDelayed({
                    collectionsViewModel.searchCollections(newText)
                }, 500L)
            }
        }
    }

    /**
     * The handler is created with the fragment, before onFragmentCreated runs, so the query
     * listener can always use it.
     */
    private val queryHandler = Handler(Looper.getMainLooper())

    override fun onDestroyView() {
        (activity as MainActivity).setBackpress()
        super.onDestroyView()
    }

    override fun getLayoutId() = R.layout.fragment_movie_collections

    override fun onSortButtonClicked() {
        val changeSortingOrderDialog = ChangeSortingOrderDialog()
        // The dialog gets the sort options and the current choice. Results under
        // REQUEST_CODE_CHANGE_SORTING_ORDER are handled by the listener set up in
        // onFragmentCreated.
        changeSortingOrderDialog.showSheet(
            childFragmentManager.beginTransaction(),
            collectionsViewModel.sortingOrderItems,
            collectionsViewModel.selectedSortingType
        )
    }

    override fun onFilterButtonClicked() {
        val changeCollectionFiltersDialog = ChangeCollectionFiltersDialog()
        // If the filters are not loaded yet or failed to load, the dialog gets an empty list along
        // with the current selection.
        changeCollectionFiltersDialog.showSheet(
            childFragmentManager.beginTransaction(),
            collectionsViewModel.collectionFilters.value?.getResults() ?: emptyList(),
            collectionsViewModel.selectedFilters
        )
    }
}
