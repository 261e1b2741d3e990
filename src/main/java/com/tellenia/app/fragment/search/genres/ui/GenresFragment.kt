/*
 * Shows genres loaded through GenresViewModel in a list and lets the user re-sort them or open
 * one. The view model's latest list state is sorted by its stored sorting type and handed to
 * GenresShortListAdapter. Tapping a genre navigates to the movie search screen. The sort button
 * opens ChangeSortingOrderDialog. The chosen type comes back as a fragment result, is saved in the
 * view model, and the list already held in state is re-sorted locally without loading it again.
 */
package com.tellenia.app.fragment.search.genres.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.tellenia.app.R
import com.tellenia.app.activity.main.MainActivity
import com.tellenia.app.base.fragment.BaseFragment
import com.tellenia.app.base.results
import com.tellenia.app.databinding.FragmentGenresBinding
import com.tellenia.app.dialog.filters.ChangeSortingOrderDialog
import com.tellenia.app.fragment.search.movie.adapter.GenresShortListAdapter
import com.tellenia.app.fragment.search.movie.adapter.OnGenreSelectedListener
import com.tellenia.app.fragment.search.movie.vm.GenresViewModel
import com.tellenia.app.view.AppBar
import com.tellenia.domain.model.SortingType
import com.tellenia.domain.model.genre.MovieGenre
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class GenresFragment : BaseFragment<FragmentGenresBinding>(FragmentGenresBinding::inflate) {

    private val genresViewModel: GenresViewModel by viewModel()
    /**
     * Assigned in onFragmentCreated, so any access before that throws an uninitialized-property
     * exception.
     */
    lateinit var genresAdapter: GenresShortListAdapter

    override fun getAppBarTitle(): String = getString(R.string.NewExplore_Genres)

    override fun appBarMode() = AppBar.AppBarEnum.SORTING

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)

        // The load is requested before the observer below is attached; the observer then applies
        // whatever state the view model holds, so the list is not missed.
        genresViewModel.getGenresShortList()

        genresAdapter = GenresShortListAdapter(true)

        genresAdapter.onGenreSelectedListener = object : OnGenreSelectedListener {
            override fun onGenreSelected(movieGenre: MovieGenre) {
                // The destination reads these bundle keys, so their names must stay in step with
                // it; "type" is always "genre" here.
                findNavController().navigate(R.id.action_genresFragment_to_movieSearchFragment, bundleOf(
                    "id" to movieGenre.id,
                    "name" to movieGenre.name,
                    "type" to "genre",
                    "collection_url" to movieGenre.genreUrl)
                )
            }
        }

        viewBinding.genresRecycler.adapter = genresAdapter

        genresViewModel.genreShortListState.observe(viewLifecycleOwner) { viewState ->
            // Shown in the order the sort sheet marks, so the list opens as "From A to Z" says.
            viewState?.results?.let {
                genresAdapter.submitList(sortGenres(it, genresViewModel.selectedSortingType.value))
            }
        }

        // Registered on the activity's fragment manager rather than childFragmentManager, so the
        // dialog must post its result there. Tying it to viewLifecycleOwner drops the listener
        // when the view is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "REQUEST_CODE_CHANGE_SORTING_ORDER", viewLifecycleOwner
        ) { key, bundle ->
            val sorting = bundle.getString("EXTRA_SELECTED_SORTING_TYPE") ?: SortingType.FROM_A_TO_Z.type

            val curSorting = SortingType.from(sorting)

            lifecycleScope.launch {
                // Picking the type that is already selected does nothing, so the list is neither
                // rebuilt nor reset.
                if (genresViewModel.selectedSortingType.value != curSorting) {
                    genresViewModel.updateSelectedSortingType(curSorting)

                    val state = genresViewModel.genreShortListState.value

                    // A missing state gives an empty list, so the adapter is cleared rather than
                    // left unchanged.
                    val currentList = state?.results ?: listOf()

                    val sortedList = sortGenres(currentList, curSorting)

                    // reset the adapter before showing the re-sorted list
                    genresAdapter.submitList(listOf())
                    genresAdapter.submitList(sortedList)
                }
            }
        }
    }

    /**
     * Stable sorts, so ties keep their incoming order. For example, counts [5 Drama, 2 Action, 5
     * Comedy] with WITH_MOST_FILMS give Drama, Comedy, Action. A null type returns the input list
     * itself.
     */
    private fun sortGenres(currentList: List<MovieGenre>, curSorting: SortingType?): List<MovieGenre> {
        var sortedList = currentList

        // Other sorting types keep the current order, although the caller has still stored the
        // new selection.
        when (curSorting) {
            SortingType.FROM_A_TO_Z -> {
                sortedList = currentList.sortedBy { it.name }
            }
            SortingType.FROM_Z_TO_A -> {
                sortedList = currentList.sortedByDescending { it.name }
            }
            SortingType.WITH_FEWEST_FILMS -> {
                sortedList = currentList.sortedBy { it.count }
            }
            SortingType.WITH_MOST_FILMS -> {
                sortedList = currentList.sortedByDescending { it.count }
            }
            else -> {} //do nothing
        }
        return sortedList
    }

    override fun onDestroyView() {
        (activity as MainActivity).setBackpress()
        super.onDestroyView()
    }

    override fun onSortButtonClicked() {
        val dialog = ChangeSortingOrderDialog()
        val transaction = childFragmentManager.beginTransaction()
        // With no stored selection the sheet opens on MOST_POPULAR_FIRST, a type sortGenres leaves
        // unsorted.
        dialog.showSheet(transaction, genresViewModel.sortingOrderItems, genresViewModel.selectedSortingType.value ?: SortingType.MOST_POPULAR_FIRST)
    }

    override fun getLayoutId() = R.layout.fragment_genres
}
