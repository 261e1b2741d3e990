/*
 * Runs the first onboarding step, where the user rates movies picked from a paged list or from
 * search results, and a progress bar fills as the rated count grows. A click in either adapter
 * records which list it came from in the view model, with -1 for the other list, then opens the
 * rating dialog, whose callback stores the chosen rating and calls rateMovie. The view model
 * answers through ratedState or ratedSearchState, and the matching observer pushes the result into
 * its adapter, clears the stored rating and bumps the rated counter. Search typing is debounced on
 * the main looper before it updates the query and starts a search.
 */
package com.tellenia.app.fragment.onboarding.stepOne

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import com.tellenia.app.R
import com.tellenia.app.activity.main.MainActivity
import com.tellenia.app.base.fragment.BaseFragment
import com.tellenia.app.base.results
import com.tellenia.app.databinding.FragmentOnboardingStepOneBinding
import com.tellenia.app.dialog.AccountCreatedConfirmationBottomSheet
import com.tellenia.app.dialog.RateMovieOnboardingDialog
import com.tellenia.app.fragment.onboarding.stepOne.adapter.OnboardingRateMoviesAdapter
import com.tellenia.app.fragment.onboarding.stepOne.adapter.SearchMoviesPagingAdapter
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.visible
import com.tellenia.app.view.AppBar
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class StepOneOnboardingFragment : BaseFragment<FragmentOnboardingStepOneBinding>(
    FragmentOnboardingStepOneBinding::inflate
) {
    private val stepOneViewModel: StepOneViewModel by viewModel()

    private lateinit var movieListAdapter: OnboardingRateMoviesAdapter
    private lateinit var searchMovieListAdapter: SearchMoviesPagingAdapter
    /**
     * Main-looper handler used only to debounce search input; each change removes every pending
     * post from it, so at most one search is waiting.
     */
    private val queryHandler = Handler(Looper.getMainLooper())

    override fun getAppBarTitle(): String {
        // Formats the title string with the step number 1.
        return getString(R.string.Onboarding_Introduction, 1)
    }

    override fun appBarMode(): AppBar.AppBarEnum {
        return AppBar.AppBarEnum.SKIP
    }

    override fun onAppBarButtonClicked() {
        // The skip result comes back through skipOnboardingStatus, whose observer below leaves for
        // MainActivity.
        stepOneViewModel.skipOnboarding()
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        viewBinding.progressBar.setProgress(0)
        viewBinding.progressBar.setOnClickListener {
            // Taps do nothing until progress is 100, which only the count observer's else branch
            // sets, so at least three movies must be rated first.
            if (viewBinding.progressBar.currentProgress == 100) {
                // Falls back to 0 followings when the user status, its params or the count is
                // null.
                val bundle = bundleOf(
                    "followings_count" to (stepOneViewModel.userStatus.value?.params?.followings
                        ?: 0)
                )
                findNavController().navigate(
                    R.id.action_rateMoviesOnboarding_to_SecondStepFragment,
                    bundle
                )
                eventsTracker.sendEvent("onboarding_step_2")
            }
        }
        stepOneViewModel.ratedMoviesCount.observe(viewLifecycleOwner) {
            // Maps the rated count to progress: 1 gives 33, 2 gives 66, and any count from 3 up
            // gives 100, with the title formatted from the count, so 5 yields Instructions7 with
            // 5. A count of 0 resets progress but leaves the title as it is.
            when (it) {
                0 -> {
                    viewBinding.progressBar.setProgress(0)
                }
                1 -> {
                    viewBinding.progressBar.setProgress(33)
                    viewBinding.tvTitle.text = getString(R.string.Onboarding_Instructions4)
                }
                2 -> {
                    viewBinding.progressBar.setProgress(66)
                    viewBinding.tvTitle.text = getString(R.string.Onboarding_Instructions6)
                }
                else -> {
                    viewBinding.progressBar.text = getString(R.string.Onboarding_Instructions8)
                    viewBinding.tvTitle.text = getString(R.string.Onboarding_Instructions7, it)
                    viewBinding.progressBar.setProgress(100)
                }
            }
        }
        searchMovieListAdapter = SearchMoviesPagingAdapter { movie, position ->
            if (movie.ratedByMe != true) {
                // Marking the main list with -1 tells the view model that this rating belongs to
                // the search list.
                stepOneViewModel.movieAdapterPosition = -1
                stepOneViewModel.searchAdapterPosition = position
                RateMovieOnboardingDialog().showDialog(
                    childFragmentManager, movie.id, movie.title, movie.poster,
                    null,
                    movie.releaseDate,
                    object : RateMovieOnboardingDialog.OnRateMovieClick {
                        override fun onRateClick(
                            feedback: String,
                            rating: Double,
                            movieId: Long,
                            position: Int?
                        ) {
                            stepOneViewModel.selectedMovieRating = rating
                            stepOneViewModel.rateMovie(
                                feedback,
                                rating,
                                movie.id,
                                position ?: 0,
                                false,
                                true
                            )
                            // Only the search path sends this event; the main-list callback sends
                            // none.
                            eventsTracker.sendEvent("onb_movie_rated")
                        }
                    }, position
                )
            }
        }
        movieListAdapter = OnboardingRateMoviesAdapter { movie, position ->
            if (!movie.ratedByMe) {
                stepOneViewModel.movieAdapterPosition = position
                stepOneViewModel.searchAdapterPosition = -1
                RateMovieOnboardingDialog().showDialog(
                    childFragmentManager, movie.id, movie.title, movie.poster, movie.backdrop, movie.releaseDate,
                    object : RateMovieOnboardingDialog.OnRateMovieClick {
                        override fun onRateClick(
                            feedback: String,
                            rating: Double,
                            movieId: Long,
                            position: Int?
                        ) {
                            stepOneViewModel.selectedMovieRating = rating
                            stepOneViewModel.rateMovie(
                                feedback,
                                rating,
                                movie.id,
                                position ?: 0,
                                false,
                                false
                            )
                        }
                    }, position
                )
            }
        }

        // Two recycler views hold separate adapters, and the query observer shows one at a time.
        viewBinding.rvMoviesRecyclerView.adapter = movieListAdapter
        viewBinding.rvSearchRecyclerView.adapter = searchMovieListAdapter

        // collectLatest cancels an unfinished submitData once newer PagingData arrives, so the
        // adapter always takes the latest stream.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            stepOneViewModel.pagedMovieListFlow.collectLatest { pagingData ->
                movieListAdapter.submitData(pagingData)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            stepOneViewModel.searchMovieListFlow.collectLatest { pagingData ->
                searchMovieListAdapter.submitData(pagingData)
            }
        }

        // The empty message is decided only after a search refresh has finished and paging reached
        // its end with a non-empty query; then an item count of 0 shows the message and anything
        // else shows the list.
        searchMovieListAdapter.addLoadStateListener { loadStates ->
            if ((loadStates.source.refresh is LoadState.NotLoading) and
                (loadStates.append.endOfPaginationReached) && !stepOneViewModel.query.value.isNullOrEmpty()
            ) {
                if (searchMovieListAdapter.itemCount < 1) {
                    viewBinding.rvSearchRecyclerView.gone()
                    viewBinding.tvEmptyMessage.visible()
                } else {
                    viewBinding.rvSearchRecyclerView.visible()
                    viewBinding.tvEmptyMessage.gone()
                }
            }
        }

        // Swaps the two lists on every query change and hides the empty message; the load-state
        // listener may show it again when the search finishes.
        stepOneViewModel.query.observe(viewLifecycleOwner) { query ->
            when {
                query.isEmpty() -> {
                    viewBinding.rvSearchRecyclerView.gone()
                    viewBinding.rvMoviesRecyclerView.visible()
                    viewBinding.tvEmptyMessage.gone()
                }
                else -> {
                    viewBinding.rvSearchRecyclerView.visible()
                    viewBinding.rvMoviesRecyclerView.gone()
                    viewBinding.tvEmptyMessage.gone()
                }
            }
        }

        stepOneViewModel.ratedState.observe(viewLifecycleOwner) {
            // The pair holds a first value and a nullable movie; the stored rating is handed to
            // the adapter and then reset to 0.0, so it must be set before rateMovie is called.
            it?.results?.let { results ->
                movieListAdapter.updateRateState(
                    results.first, results.second, stepOneViewModel.selectedMovieRating
                )
                stepOneViewModel.selectedMovieRating = 0.0
                // The counter goes up only when the returned movie is marked as rated by the user.
                results.second?.let { result ->
                    if (result.ratedByMe) {
                        stepOneViewModel.updateRatedMoviesCounter()
                    }
                }
            }
        }
        stepOneViewModel.ratedSearchState.observe(viewLifecycleOwner) {
            // Same flow as above, applied to the search adapter.
            it?.results?.let { results ->
                searchMovieListAdapter.updateRateState(
                    results.first, results.second, stepOneViewModel.selectedMovieRating
                )
                stepOneViewModel.selectedMovieRating = 0.0
                results.second?.let { result ->
                    if (result.ratedByMe) {
                        stepOneViewModel.updateRatedMoviesCounter()
                    }
                }
            }
        }
        viewBinding.searchView.apply {
            // Restores the last query into the search box, or an empty string if there is none.
            setSearchText(stepOneViewModel.query.value ?: "")
            setOnQueryChangeListener { previousQuery, newQuery ->
                if (stepOneViewModel.query.value ?: "" != newQuery) {
                    // Debounce typing: only the last query within 500 ms triggers a search
                    queryHandler.removeCallbacksAndMessages(null)
                    queryHandler.postDelayed({
                        // postValue applies the query later, so the new text is passed straight to
                        // searchMovies.
                        stepOneViewModel.query.postValue(newQuery ?: "")
                        stepOneViewModel.searchMovies(newQuery)
                    }, 500L)
                }
            }
        }
        // Any emission opens MainActivity and finishes the host activity, so this step cannot be
        // returned to.
        stepOneViewModel.skipOnboardingStatus.observe(viewLifecycleOwner) {
            startActivity(Intent(requireActivity(), MainActivity::class.java))
            requireActivity().finish()
        }
        val confirmationBottomSheet = AccountCreatedConfirmationBottomSheet()
        // The account-created sheet is shown at the end of every onFragmentCreated call.
        confirmationBottomSheet.showSheet(childFragmentManager.beginTransaction())
    }

    /**
     * Layout resource for this fragment.
     */
    override fun getLayoutId() = R.layout.fragment_onboarding_step_one
}
