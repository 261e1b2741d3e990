/*
 * Runs the second onboarding step, where the user follows people from a recommended list, a
 * Facebook-friends section shown above it, or a search list. Paged data flows from the view model
 * into the adapters. Follow and unfollow taps go back to the view model. Follow results come back
 * as LiveData events that update the affected row and, on a follow, raise the following counter.
 * That counter drives the progress bar, which becomes a finish button once it reaches 100. The
 * query decides whether the search list or the recommended list is visible. A skip request ends in
 * the view model's skip status, which opens MainActivity.
 */
package com.tellenia.app.fragment.onboarding.stepTwo

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import com.tellenia.app.R
import com.tellenia.app.activity.main.MainActivity
import com.tellenia.app.base.fragment.BaseFragment
import com.tellenia.app.base.results
import com.tellenia.app.databinding.FragmentOnboardingStepTwoBinding
import com.tellenia.app.fragment.onboarding.stepTwo.adapter.FacebookFriendsHeaderAdapter
import com.tellenia.app.fragment.onboarding.stepTwo.adapter.FacebookFriendsPagingAdapter
import com.tellenia.app.fragment.onboarding.stepTwo.adapter.HeaderItemDecoration
import com.tellenia.app.fragment.onboarding.stepTwo.adapter.RecommendedUsersPagingAdapter
import com.tellenia.app.fragment.onboarding.stepTwo.adapter.SearchUsersPagingAdapter
import com.tellenia.app.model.UserSourceType
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.visible
import com.tellenia.app.view.AppBar
import com.tellenia.domain.usecase.user.SkipOnboardingUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class StepTwoOnboardingFragment : BaseFragment<FragmentOnboardingStepTwoBinding>(
    FragmentOnboardingStepTwoBinding::inflate
) {
    /**
     * Formats the title resource with the step number 2.
     */
    override fun getAppBarTitle(): String
        = getString(R.string.Onboarding_Introduction, 2)

    override fun appBarMode(): AppBar.AppBarEnum = AppBar.AppBarEnum.SKIP

    override fun getLayoutId(): Int
        = R.layout.fragment_onboarding_step_two

    private val stepTwoViewModel by viewModel<StepTwoViewModel>()

    /**
     * These adapters are assigned in onFragmentCreated, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var searchUsersPagingAdapter: SearchUsersPagingAdapter
    lateinit var recommendedUsersPagingAdapter: RecommendedUsersPagingAdapter
    lateinit var facebookUsersPagingAdapter: FacebookFriendsPagingAdapter
    lateinit var facebookFriendsHeaderAdapter: FacebookFriendsHeaderAdapter

    /**
     * Main-looper handler used only to debounce search input, so its posted runnable runs on the
     * main thread.
     */
    private val queryHandler= Handler(Looper.getMainLooper())
    internal val skipOnboardingUseCase: SkipOnboardingUseCase by inject()

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)

        // Starting at 0 keeps the bar from acting as a completion button until a non-zero
        // following count arrives.
        viewBinding.progressBar.setProgress(0)

        viewBinding.progressBar.setOnClickListener {
            // Only exactly 100 counts, and the followingUsersCount observer sets 100 for any
            // non-zero count.
            if(viewBinding.progressBar.getCurrentProgress()==100){
                lifecycleScope.launch {
                    // A missing userId is sent as -1L rather than skipping the call.
                    skipOnboardingUseCase.invoke(SkipOnboardingUseCase.Params(localStorage.userId?:-1L))
                    // The storage write, navigation and analytics run on the main thread, after
                    // the skip use case has returned.
                    withContext(Dispatchers.Main){
                        localStorage.isOnboardingShown = true
                        findNavController().navigate(R.id.action_secondStepFragment_to_mainActivity)
                        eventsTracker.sendEvent("onboarding_completed")
                        eventsTracker.sendAttributionEvent(
                            "af_tutorial_completion",
                            mapOf(
                                "af_onboarding_status" to "completed"
                            )
                        )

                        // Finishes the onboarding activity after navigating, so back does not
                        // return to this step.
                        requireActivity().finish()
                    }
                }
            }
        }


        val arguments = arguments
        var followingsCount = 0
        if (arguments != null) {
            // Reads the count passed in from the previous step, defaulting to 0 when the key is
            // absent.
            followingsCount = arguments.getInt("followings_count", 0)
        }
        // Only counts above 1 are pushed, so a passed value of 1 leaves the view model's own count
        // in place.
        if(followingsCount>1){
            stepTwoViewModel.setFollowingUsersCount(followingsCount)
        }

        // Any non-zero value, for example 3, shows the completion text and fills the bar to 100; 0
        // resets it to empty.
        stepTwoViewModel.followingUsersCount.observe(viewLifecycleOwner){
            if(it==0){
                viewBinding.progressBar.setProgress(0)
            }else {
                viewBinding.progressBar.setText(getString(R.string.Onboarding_Instructions12))
                viewBinding.progressBar.setProgress(100)
            }
        }

        // This adapter uses one callback and chooses follow or unfollow from the user's current
        // isFollowing flag. The other two adapters take separate follow and unfollow callbacks.
        facebookUsersPagingAdapter = FacebookFriendsPagingAdapter { user, position ->
            if (!user.isFollowing) {
                stepTwoViewModel.follow(user.id, position, UserSourceType.FACEBOOK_FRIENDS)
            } else {
                stepTwoViewModel.unfollow(user.id, position, UserSourceType.FACEBOOK_FRIENDS)
            }
        }

        searchUsersPagingAdapter =
            SearchUsersPagingAdapter(
                { passport, position ->
                    stepTwoViewModel.follow(passport.id, position, UserSourceType.SEARCH_USER)
                },
                { passport, position ->
                    stepTwoViewModel.unfollow(passport.id, position, UserSourceType.SEARCH_USER)
                },
            )

        recommendedUsersPagingAdapter =
            RecommendedUsersPagingAdapter(
                { passport, position ->
                    stepTwoViewModel.follow(passport.id, position, UserSourceType.POPULAR_USERS)
                },
                { passport, position ->
                    stepTwoViewModel.unfollow(passport.id, position, UserSourceType.POPULAR_USERS)
                }
            )

        // The header is built on the Facebook adapter, so it must be notified when that adapter's
        // load state changes.
        facebookFriendsHeaderAdapter = FacebookFriendsHeaderAdapter(facebookUsersPagingAdapter)

        viewBinding.rvSearchRecyclerView.adapter = searchUsersPagingAdapter

        // Refresh the header unless loading finished with no facebook friends
        facebookUsersPagingAdapter.addLoadStateListener {
            // A completed load with 0 items skips the refresh, while a loading state or at least 1
            // item triggers it.
            if(it.source.refresh !is LoadState.NotLoading || !it.append.endOfPaginationReached
                || facebookUsersPagingAdapter.itemCount>=1){
                facebookFriendsHeaderAdapter.notifyDataSetChanged()
            }
        }

        // ConcatAdapter places the Facebook header section before the recommended users in a
        // single RecyclerView.
        viewBinding.rvTrendingUsersView.adapter = ConcatAdapter(
            facebookFriendsHeaderAdapter,
            recommendedUsersPagingAdapter
        )

        // The decoration gets the header adapter and the recommended-users title.
        viewBinding.rvTrendingUsersView.addItemDecoration(
            HeaderItemDecoration(
                requireContext(),
                facebookFriendsHeaderAdapter,
                getString(R.string.NewSearch_RecommendedUsers)
            )
        )

        // collectLatest cancels an earlier submitData when a newer PagingData is emitted. The
        // collection is tied to the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            stepTwoViewModel.facebookFriendsPagedFlow.collectLatest {
                facebookUsersPagingAdapter.submitData(it)
            }
        }


        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            stepTwoViewModel.recommendedUsersPagedFlow.collectLatest {
                recommendedUsersPagingAdapter.submitData(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            stepTwoViewModel.searchUsersListFlow.collectLatest {
                searchUsersPagingAdapter.submitData(it)
            }
        }

        // The empty message is decided only after the search refresh has settled and paging has
        // ended. An empty query is left to the query observer below.
        searchUsersPagingAdapter.addLoadStateListener {
            if (it.source.refresh is LoadState.NotLoading&& it.append.endOfPaginationReached) {
                val query = stepTwoViewModel.query.value
                if (!query.isNullOrEmpty()) {
                    // No results shows the message in place of the list; 1 or more results shows
                    // the list.
                    if (searchUsersPagingAdapter.itemCount < 1) {
                        viewBinding.rvSearchRecyclerView.gone()
                        viewBinding.tvEmptyMessage.visible()
                    } else {
                        viewBinding.rvSearchRecyclerView.visible()
                        viewBinding.tvEmptyMessage.gone()
                    }
                }
            }
        }

        // An empty query shows the recommended list, and a non-empty one shows the search list.
        // The empty message is always hidden here and is shown only by the search load-state
        // listener.
        stepTwoViewModel.query.observe(viewLifecycleOwner) {
            if (it.isEmpty()) {
                viewBinding.rvSearchRecyclerView.gone()
                viewBinding.rvTrendingUsersView.visible()
                viewBinding.tvEmptyMessage.gone()
            } else {
                viewBinding.rvSearchRecyclerView.visible()
                viewBinding.rvTrendingUsersView.gone()
                viewBinding.tvEmptyMessage.gone()
            }
        }

        // Each follow result updates the row at its position in the matching adapter. Only
        // follows, not unfollows, advance the counter.
        stepTwoViewModel.followState.observe(viewLifecycleOwner) { event ->
            event?.results?.let { (position, passportFollowState) ->
                recommendedUsersPagingAdapter.updateFollowState(position, passportFollowState)
                if (passportFollowState.isFollowing) {
                    stepTwoViewModel.updateFollowingUsersCounter()
                }
            }
        }

        // Same handling as above, but for follow results from the Facebook-friends section.
        stepTwoViewModel.followFacebookUserState.observe(viewLifecycleOwner) { event ->
            event?.results?.let { (position, passportFollowState) ->
                facebookUsersPagingAdapter.updateFollowState(position, passportFollowState)
                if (passportFollowState.isFollowing) {
                    stepTwoViewModel.updateFollowingUsersCounter()
                }
            }
        }

        // Same handling as above, but for follow results from the search list.
        stepTwoViewModel.followSearchState.observe(viewLifecycleOwner) { event ->
            event?.results?.let { (position, passportFollowState) ->
                searchUsersPagingAdapter.updateFollowState(position, passportFollowState)
                if (passportFollowState.isFollowing) {
                    stepTwoViewModel.updateFollowingUsersCounter()
                }
            }
        }

        // Restores the view model's query into the search field, for example after the view is
        // recreated.
        viewBinding.searchView.setSearchText(stepTwoViewModel.query.value?: "")
        // Only a query that differs from the current one schedules work. Each change cancels the
        // pending runnable and posts a new one. So typing "abc" within 500 ms produces a single
        // search for "abc".
        viewBinding.searchView.setOnQueryChangeListener { previousQuery, query ->
            if ((stepTwoViewModel.query.value?: "") != query) {
                // Debounce typing before starting a search
                queryHandler.removeCallbacksAndMessages(null)
                queryHandler.postDelayed({
                    // postValue applies the new query asynchronously on the main thread.
                    stepTwoViewModel.query.postValue(query ?: "")
                    stepTwoViewModel.searchUsers(query)
                }, 500)
            }
        }
        // Any emission, whatever its value, opens MainActivity and closes the onboarding activity.
        stepTwoViewModel.skipOnboardingStatus.observe(viewLifecycleOwner) {
            startActivity(
                Intent(
                    requireActivity(),
                    MainActivity::class.java
                )
            )
            requireActivity().finish()
        }

    }

    /**
     * Skipping only asks the view model; the navigation happens in the skipOnboardingStatus
     * observer.
     */
    override fun onAppBarButtonClicked() {
        stepTwoViewModel.skipOnboarding()
    }
}
