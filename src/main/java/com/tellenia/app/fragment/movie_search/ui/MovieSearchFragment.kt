/*
 * Shows a paged list of movies for one genre or one collection, picked by the "type" argument, and
 * passes each row action to a MovieSearchDelegate. MovieSearchViewModel supplies the paging flows
 * and holds the filter and sort choices. Rate, watch-list and discussion results from
 * MovieViewModel are observed to update the row at the stored adapter position and to handle
 * level-ups. The filter and sort dialogs report back as fragment results on the activity's
 * fragment manager, and those results reload the list. The adapter and delegate are only created
 * in onFragmentCreated, so the click handlers and button overrides rely on it having run.
 */
package com.tellenia.app.fragment.movie_search.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.tellenia.app.R
import com.tellenia.app.base.ViewState
import com.tellenia.app.base.fragment.BaseFragment
import com.tellenia.app.base.results
import com.tellenia.app.databinding.FragmentMovieSearchBinding
import com.tellenia.app.dialog.filters.ChangeMovieFiltersDialog
import com.tellenia.app.dialog.filters.ChangeSortingOrderDialog
import com.tellenia.app.fragment.explore.search.adapter.ExploreMoviesPagingAdapter
import com.tellenia.app.fragment.explore.watch_with.adapter.WatchWithLoadStateAdapter
import com.tellenia.app.fragment.movie.presentation.MovieViewModel
import com.tellenia.app.fragment.movie_search.vm.MovieSearchViewModel
import com.tellenia.app.fragment.profile.vm.ProfileViewModel
import com.tellenia.app.network.responses.SearchTypes
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.setIsVisible
import com.tellenia.app.platform.shareLink
import com.tellenia.app.platform.visible
import com.tellenia.app.utils.PresentationMappers
import com.tellenia.app.view.AppBar
import com.tellenia.domain.model.SortingType
import com.tellenia.domain.model.genre.SearchGenre
import com.tellenia.domain.model.movie.RateMovieResult
import com.tellenia.domain.model.movie.UpdateWatchListResult
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MovieSearchFragment : BaseFragment<FragmentMovieSearchBinding>(
    FragmentMovieSearchBinding::inflate
) {
    override fun appBarMode() = AppBar.AppBarEnum.MOVIE_SEARCH

    override fun getLayoutId(): Int = R.layout.fragment_movie_search

    /**
     * The title is left empty here because onFragmentCreated sets it on the activity's AppBar from
     * the "name" argument.
     */
    override fun getAppBarTitle(): String = ""

    /**
     * Koin builds this view model with the fragment itself passed as its parameter.
     */
    private val viewModel: MovieViewModel by viewModel { parametersOf(this) }
    /**
     * Assigned after the adapter is built; the adapter's lambdas only read it when a row is
     * clicked.
     */
    private lateinit var delegate: MovieSearchDelegate
    val shortListViewModel: MovieSearchViewModel by viewModel()

    private val profileViewModel: ProfileViewModel by viewModel()

    /**
     * These three stay null until onFragmentCreated copies them from the arguments, and stay null
     * if there are no arguments.
     */
    var shortListType: String? = null
    var collectionId: Long? = null
    var collectionName: String? = null

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)

        arguments?.let {
            collectionName = it.getString("name", "")
            activity?.findViewById<AppBar>(R.id.appbar)
                ?.setTitle(collectionName)
            shortListType = it.getString("type")
            // Bundle.getLong gives 0 when "id" is absent, so collectionId is only null when the
            // arguments themselves are missing.
            collectionId = it.getLong("id")
        }

        exploreMoviesPagingAdapter =
            ExploreMoviesPagingAdapter(
                onRateButtonClick = { movie, position ->
                    delegate.addRate(PresentationMappers.mapToAppMovie(movie), position)
                },
                onAddToWatchButtonClick = { movie, position ->
                    delegate.addToWatch(PresentationMappers.mapToAppMovie(movie), position)
                },
                onMovieItemClick = { movie, _ ->
                    delegate.onMovieSelected(PresentationMappers.mapToAppMovie(movie))
                },
                onRatedFollowersButtonClick = { movie ->
                    delegate.onFollowingsRatedClick(PresentationMappers.mapToAppMovie(movie))
                },
                onMoreActionsSheetOpen = { movie, position ->
                    delegate.onMoreActionsBottomSheet(position, PresentationMappers.mapToAppMovie(movie))
                }
            )

        // The footer adapter shows the append load state below the rows.
        viewBinding.rvMovieSearch.adapter =
            exploreMoviesPagingAdapter.withLoadStateFooter(WatchWithLoadStateAdapter())

        viewLifecycleOwner.lifecycleScope.launch {
            // The spinner follows only the refresh load, so it stays hidden while later pages
            // append.
            exploreMoviesPagingAdapter.loadStateFlow.collectLatest { states ->
                viewBinding.progressBar.setIsVisible(states.refresh is LoadState.Loading)
            }
        }

        // Any other type, including null, takes the collection path. The genre branch starts
        // collecting before it asks for data, and the collection branch asks first.
        if (shortListType == "genre") {
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                shortListViewModel.moviesByGenreFlow.collectLatest {
                    exploreMoviesPagingAdapter.submitData(it)
                }
            }
            shortListViewModel.getMoviesByGenre(collectionId ?: 0L)
        } else {
            shortListViewModel.getMoviesByCollection(collectionId ?: 0L)
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                shortListViewModel.moviesByCollectionFlow.collectLatest {
                    exploreMoviesPagingAdapter.submitData(it)
                }
            }
        }

        // True only when the type is neither "genre" nor "collection", for example null; such a
        // screen still loads through the collection branch above.
        val isQueriedByGenreAndCollectionItself =
            (arguments?.getString("type") != "genre" && arguments?.getString("type") != "collection")

        // childFragmentManager is handed over as the delegate's parentFragmentManager, so its
        // sheets and dialogs belong to this fragment.
        delegate = MovieSearchDelegate(
            viewModel = viewModel,
            navController = findNavController(),
            parentFragmentManager = childFragmentManager,
            isQueriedByGenreAndCollectionItself = isQueriedByGenreAndCollectionItself
        ) { movieRefUrl -> shareMovieLink(movieRefUrl) }

        viewModel.ratedState.observe(viewLifecycleOwner) { state ->
            state?.results?.let {
                // The result is a pair whose second value is cast here; the row updated is the one
                // whose position the view model recorded for the action.
                exploreMoviesPagingAdapter.updateRateState(
                    viewModel.exploreAdapterPosition, it.second as RateMovieResult?
                )

                // The flag is cleared before sharing, so the share runs once per opt-in and later
                // rates do not share again.
                if ((it.second as RateMovieResult?)?.refUrl != null && localStorage.isShareChecked) {
                    localStorage.isShareChecked = false
                    shareLink(requireContext(), (it.second as RateMovieResult?)?.refUrl)
                }

                val isNewLevel =
                    (it.second as RateMovieResult?)?.userStatus?.isNewLevel ?: false

                // The saved copy has isNewLevel set to false, while the dialog still gets the
                // original status.
                if (isNewLevel) {
                    (it.second as RateMovieResult?)?.userStatus?.let { userStatus ->
                        // Persist the status with the new-level flag already consumed
                        profileViewModel.saveUserStatus(userStatus.copy(isNewLevel = false))
                        showNewStatusDialog(userStatus)
                    }
                }
            }
        }

        viewModel.toWatchState.observe(viewLifecycleOwner) { state ->
            state?.results?.let {
                exploreMoviesPagingAdapter.updateToWatchState(
                    viewModel.exploreAdapterPosition, it.second as UpdateWatchListResult?
                )
                // Same level-up handling as for ratings, using the watch-list result's status.
                if ((it.second as UpdateWatchListResult?)?.userStatus?.isNewLevel == true) {
                    (it.second as UpdateWatchListResult?)?.userStatus?.let { userStatus ->
                        profileViewModel.saveUserStatus(userStatus.copy(isNewLevel = false))
                        showNewStatusDialog(userStatus)
                    }
                }
            }
        }

        viewModel.startedDiscussionState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.Result -> {
                    state.results.second?.let {
                        // Navigation happens only for a successful result that has a discussion
                        // id.
                        if (it.success && it.discussionId != null) {

                            val isNewLevel = it.userStatus?.isNewLevel ?: false
                            if (isNewLevel) {
                                it.userStatus?.let { u -> profileViewModel.saveUserStatus(u.copy(isNewLevel = false)) }
                            }

                            findNavController().navigate(
                                R.id.action_fragmentMovieSearch_to_commentsFragment,
                                Bundle().apply {
                                    putLong("id", it.discussionId ?: -1L)
                                    putString("type", "discussion")
                                    // Passes the level-up flag on, because it has already been
                                    // cleared in the saved status.
                                    putBoolean("is_new_level", isNewLevel)
                                }
                            )
                        }
                    }
                }
                is ViewState.Error -> {
                    showMessage()
                }
                else -> Log.e("APP_LOG", "Default result -> $state")
            }
        }

        // The empty label shows only after refresh has finished and append has reached the end
        // with no items; for example, a collection with zero movies. Every other state shows the
        // list.
        exploreMoviesPagingAdapter.addLoadStateListener { combinedLoadStates ->
            if (combinedLoadStates.source.refresh is LoadState.NotLoading &&
                combinedLoadStates.append.endOfPaginationReached
            ) {
                if (exploreMoviesPagingAdapter.itemCount < 1) {
                    viewBinding.tvNoMoviesLbl.visible()
                    viewBinding.rvMovieSearch.gone()
                } else {
                    viewBinding.tvNoMoviesLbl.gone()
                    viewBinding.rvMovieSearch.visible()
                }
            } else {
                viewBinding.tvNoMoviesLbl.gone()
                viewBinding.rvMovieSearch.visible()
            }
        }

        // The listener is registered on the activity's manager and tied to viewLifecycleOwner, so
        // it is removed when this view is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "REQUEST_CODE_CHANGE_FILTERS",
            viewLifecycleOwner
        ) { _, bundle ->
            shortListViewModel.genreString = bundle.getString("filter_genres")
            shortListViewModel.minTime = bundle.getString("filter_min_time")
            shortListViewModel.maxTime = bundle.getString("filter_max_time")
            shortListViewModel.firstDecade = bundle.getString("filter_first_decade")
            shortListViewModel.lastDecade = bundle.getString("filter_last_decade")
            // Missing genre ids become an empty set, not null.
            shortListViewModel.selectedGenres = bundle.getIntArray("selected_genre_ids")
                ?.toHashSet() ?: hashSetOf()
            // valueOf falls back to "ALL" when the key is absent, but throws
            // IllegalArgumentException for a name that matches no SearchTypes entry.
            shortListViewModel.selectedTypes.value = SearchTypes
                .valueOf(
                    bundle.getString("search_types")
                        ?: "ALL"
                )

            // Reloads with the filter values written to the view model just above.
            loadMovieList()
        }

        requireActivity().supportFragmentManager.setFragmentResultListener(
            "REQUEST_CODE_CHANGE_SORTING_ORDER",
            viewLifecycleOwner
        ) { _, bundle ->

            SortingType.from(
                bundle.getString("EXTRA_SELECTED_SORTING_TYPE")
                    ?: SortingType.FROM_A_TO_Z.type
            ).let {
                // Needs a coroutine because submitData suspends.
                lifecycleScope.launch {
                    // Picking the same sorting type again is ignored, so there is no reload.
                    if (shortListViewModel.selectedSortingType != it) {
                        shortListViewModel.updateSelectedSortingType(it)
                        // Emptied first, as the collections screen does, so the new order shows
                        // from its top rather than around the row that was on top.
                        exploreMoviesPagingAdapter.submitData(PagingData.empty())
                        loadMovieList()
                    }
                }
            }
        }
    }

    /**
     * The id is read again from the arguments, not from collectionId, so a missing id loads id 0.
     */
    private fun loadMovieList() {
        if (shortListType == "genre") {
            shortListViewModel.getMoviesByGenre(arguments?.getLong("id") ?: 0L)
        } else {
            shortListViewModel.getMoviesByCollection(arguments?.getLong("id") ?: 0L)
        }
    }

    override fun onShareButtonClicked() {
        // Without a "collection_url" argument, a message is shown and nothing is shared.
        arguments?.getString("collection_url")?.let {
            shareMovieLink(it)
        } ?: run {
            showMessage("This collection doesn't have a link to share")
        }
    }

    override fun onFilterButtonClicked() {
        super.onFilterButtonClicked()

        // On a genre screen the dialog offers only that genre, already selected, with its id cut
        // to Int from collectionId. Otherwise it uses the loaded genre list, which is empty if
        // none has arrived yet.
        val genres = if (shortListType == "genre") {
            listOf(
                SearchGenre(
                    id = collectionId?.toInt() ?: 0,
                    name = collectionName ?: "",
                    true
                )
            )
        } else {
            shortListViewModel.genreState.value?.results ?: emptyList()
        }

        ChangeMovieFiltersDialog().apply {
            showSheet(
                this@MovieSearchFragment.childFragmentManager.beginTransaction(), genres,
                shortListViewModel.selectedGenres,
                shortListViewModel.selectedTypes.value ?: SearchTypes.ALL,
                shortListViewModel.minTime,
                shortListViewModel.maxTime,
                shortListViewModel.firstDecade,
                shortListViewModel.lastDecade
            )
        }
    }

    override fun onSortButtonClicked() {
        // The current sorting type is passed so the sheet can mark it; the choice returns through
        // the sorting-order result listener.
        ChangeSortingOrderDialog().showSheet(
            fragmentTransaction = childFragmentManager.beginTransaction(),
            sortingOrderItems = shortListViewModel.sortingOrderItems,
            selectedSortingType = shortListViewModel.selectedSortingType,
        )
    }

    /**
     * Assigned in onFragmentCreated; the observers, listeners and loadMovieList all use it after
     * that point.
     */
    lateinit var exploreMoviesPagingAdapter: ExploreMoviesPagingAdapter
}
