/*
 * Shows a paged list of recommended movies, narrowed by genre, decades, runtime, type and friends
 * to watch with. Filter state lives in the fragment-scoped GenreViewModel, whose
 * exploreMovieListFlow feeds the paging adapter; a query runs when the genre list arrives and
 * whenever the filter sheet returns a result. Card taps go through ExploreDelegate, and their
 * outcomes come back from the shared MovieViewModel as rate, to-watch, ignore and discussion
 * states, which are applied to the row at exploreAdapterPosition. The friend selection comes from
 * a view model held by the navigation graph, and the first non-empty load starts a tutorial tour
 * guarded by a stored flag.
 */
package com.tellenia.app.fragment.explore.search.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tellenia.app.R
import com.tellenia.app.base.ViewState
import com.tellenia.app.base.fragment.BaseFragment
import com.tellenia.app.base.getResults
import com.tellenia.app.billing.PurchaseStatus
import com.tellenia.app.databinding.FragmentExploreBinding
import com.tellenia.app.dialog.OnRateAppClick
import com.tellenia.app.dialog.RateAppDialog
import com.tellenia.app.dialog.filters.ChangeMovieFiltersDialog
import com.tellenia.app.fragment.explore.genre.vm.GenreViewModel
import com.tellenia.app.fragment.explore.search.adapter.ExploreMoviesPagingAdapter
import com.tellenia.app.fragment.explore.search.adapter.ExploreWatchWithAdapter
import com.tellenia.app.fragment.explore.watch_with.vm.WatchWithViewModel
import com.tellenia.app.fragment.movie.ItemDecorator
import com.tellenia.app.fragment.movie.presentation.MovieViewModel
import com.tellenia.app.fragment.profile.vm.BillingViewModel
import com.tellenia.app.fragment.profile.vm.ProfileViewModel
import com.tellenia.app.network.responses.SearchTypes
import com.tellenia.app.platform.bindAvatar
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.setIsVisible
import com.tellenia.app.platform.shareLink
import com.tellenia.app.platform.timeStampInSeconds
import com.tellenia.app.platform.toPx
import com.tellenia.app.platform.visible
import com.tellenia.app.utils.PresentationMappers
import com.tellenia.app.utils.collectWithLifecycle
import com.tellenia.app.view.AppBar
import com.tellenia.showcase.position.ViewCenterPosition
import com.tellenia.showcase.shape.ShowcaseShapeFixedParams
import com.tellenia.showcase.shape.ShowcaseViewShapeParams
import com.tellenia.showcase.step.ShowCaseStep
import com.tellenia.showcase.step.ShowCaseStepDisplayer
import com.tellenia.showcase.view.listener.DismissListener
import com.uxcam.UXCam
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ExploreFragment : BaseFragment<FragmentExploreBinding>(FragmentExploreBinding::inflate) {

    /**
     * Scoped to the ViewModelStoreOwner of the R.id.navigation graph, so the selected friends
     * outlive this fragment and are shared with other screens of that graph; lazy because
     * findNavController only works once the fragment sits in a nav host.
     */
    private val viewModelWatchWith: WatchWithViewModel by lazy {
        getKoin().getViewModel<WatchWithViewModel>(findNavController().getViewModelStoreOwner(R.id.navigation))
    }

    /**
     * Koin's sharedViewModel takes the activity as owner, so rate, to-watch and ignore results
     * posted from other screens of the activity reach this fragment; the fragment itself is passed
     * as a parameter.
     */
    private val viewModel: MovieViewModel by sharedViewModel {
        parametersOf(this)
    }

    private val billingViewModel: BillingViewModel by sharedViewModel {
        parametersOf(this)
    }

    /**
     * Owned by this fragment, so the filter fields and the paged flow are rebuilt when the
     * fragment is destroyed.
     */
    private val genreViewModel: GenreViewModel by viewModel()
    private val profileViewModel: ProfileViewModel by viewModel()

    private lateinit var exploreWatchWithAdapter: ExploreWatchWithAdapter
    /**
     * Assigned in onFragmentCreated before any click or adapter callback can run; reading it
     * earlier throws.
     */
    lateinit var delegate: ExploreDelegate
    private lateinit var exploreMoviesPagingAdapter: ExploreMoviesPagingAdapter

    /**
     * Null until displayListOfSteps builds the tour.
     */
    var showcaseDisplayer: ShowCaseStepDisplayer? = null

    override fun getAppBarTitle(): String = getString(R.string.Explore_Title)

    override fun appBarMode(): AppBar.AppBarEnum = AppBar.AppBarEnum.EXPLORE

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        // The friend avatars sit in one horizontal row laid out in reverse order, with an
        // ItemDecorator built from the value -120.
        viewBinding.rvExploreFriends.addItemDecoration(ItemDecorator(-120))
        val friendsLayoutManager =
            LinearLayoutManager(requireContext()).also {
                it.reverseLayout = true
                it.stackFromEnd = true
                it.orientation = RecyclerView.HORIZONTAL }
        viewBinding.rvExploreFriends.layoutManager = friendsLayoutManager

        exploreWatchWithAdapter = ExploreWatchWithAdapter()

        viewBinding.btnAddFriend.setOnClickListener {
            delegate.onSelectFriend()
        }

        viewBinding.ivUserAvatar.bindAvatar(localStorage.user?.image)

        // Read once here: reassigning genreString in the filter result listener later does not
        // change the value this delegate was given.
        val genreFilters = genreViewModel.genreString
        delegate = ExploreDelegate(
            movieViewModel = viewModel,
            eventsTracker = eventsTracker,
            navController = findNavController(),
            fragmentManager = childFragmentManager,
            genreFilters = genreFilters,
            shareDataLink = { refUrl -> shareMovieLink(refUrl) }
        )

        // Comma-separated ids of the friends selected when the screen was created
        val userIds = viewModelWatchWith.selectedFriend.value?.let { friendsList ->
            if (friendsList.isNotEmpty()) {
                // For friend ids 4, 9 and 12 the builder yields "4,9,12": the first id is added
                // bare and each later one with a leading comma. Unlike the observer below, every
                // id is included, whatever its value.
                val builder = StringBuilder()
                friendsList.forEach { friend ->
                    builder.apply { if (isEmpty()) append(friend.id) else append(",${friend.id}") }
                }
                // The builder itself is kept; both query sites turn it into a String with
                // toString.
                builder
            } else null
        }

        viewBinding.rvExploreFriends.adapter = exploreWatchWithAdapter
        // Only changes the look of the header; the query ids in userIds stay as built above.
        viewModelWatchWith.selectedFriend.observe(viewLifecycleOwner) { selectedFriends ->
            exploreWatchWithAdapter.updateAdapter(selectedFriends)
            // Only ids above zero count, so a list holding just an entry with id 0 keeps the "add
            // friend" style.
            val hasSelectedFriends = selectedFriends.any { it.id > 0 }
            // With friends chosen the button becomes white with blue text reading Edit, and the
            // "watch with friends" label takes the title colour while "watch alone" turns gray;
            // the else branch swaps both back.
            if (hasSelectedFriends) {
                viewBinding.btnAddFriend.text = getString(R.string.Action_Edit)
                viewBinding.btnAddFriend.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                viewBinding.btnAddFriend.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.blue_follow_button,
                        activity?.theme
                    )
                )
                viewBinding.tvWatchAloneLbl.setTextColor(ContextCompat.getColor(requireContext(),R.color.gray_medium))
                viewBinding.tvWatchWithFriendsLbl.setTextColor(ContextCompat.getColor(requireContext(),R.color.title_color))
            } else {
                viewBinding.btnAddFriend.text = getString(R.string.Explore_AddFriend)
                viewBinding.btnAddFriend.backgroundTintList = ColorStateList.valueOf(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.blue_follow_button,
                        activity?.theme
                    )
                )
                viewBinding.btnAddFriend.setTextColor(Color.WHITE)
                viewBinding.tvWatchAloneLbl.setTextColor(ContextCompat.getColor(requireContext(),R.color.title_color))
                viewBinding.tvWatchWithFriendsLbl.setTextColor(ContextCompat.getColor(requireContext(),R.color.gray_medium))
            }
        }

        // The rate and to-watch observers registered below call exploreMoviesPagingAdapter, which
        // is assigned here; a lateinit read before assignment throws, so this call must come
        // first.
        setupExploreMovies()
        // Runs on every view creation, so the rate-app prompt shows again until the stored user
        // has popupShowed set.
        checkUserProfileState()

        // Mirrors the store's subscription state to the profile: a pro purchase sets proActive to
        // 1 and keeps the stored firstProSubscribe. Other PurchaseStatus values are ignored.
        billingViewModel.getProStatusState().observe(viewLifecycleOwner) {
            if (it is PurchaseStatus.ProAccount) {
                profileViewModel.updateProStatus(
                    firstProSubscribe = profileViewModel.localUser?.firstProSubscribe,
                    proActive = 1,
                    userId = profileViewModel.userId,
                    purchaseModel = it.purchase
                )
            } else if (it is PurchaseStatus.FreeAccount) {
                // A free status disables pro only for a stored user who is pro and has
                // androidDevice exactly true; with false or null the profile is left as it is. The
                // unsubscribe time is stored in seconds.
                localStorage.user?.let { user ->
                    if (user.proActive && user.androidDevice == true) {
                        profileViewModel.disableProStatus(
                            proActive = 0,
                            userId = profileViewModel.userId,
                            androidDevice = 1,
                            lastProUnSubscribe = timeStampInSeconds()
                        )
                    }
                }
            }
        }

        // Each genre-list emission triggers a fresh query with the current filters: an empty or
        // null genreString sends no genre id, a missing user sends -1 and a missing locale sends
        // "en".
        genreViewModel.genreState.observe(viewLifecycleOwner) {
            genreViewModel.getExploreMovies(
                userId = localStorage.user?.id ?: -1,
                genreId = genreViewModel.genreString.takeIf { !it.isNullOrEmpty() },
                usersIds = userIds?.toString(),
                minYear = genreViewModel.firstDecade,
                maxYear = genreViewModel.lastDecade,
                minTime = genreViewModel.minTime,
                maxTime = genreViewModel.maxTime,
                type = genreViewModel.selectedTypes.value?.type,
                langCode = localStorage.locale ?: "en"
            )
        }

        viewModel.ignoreState.observe(viewLifecycleOwner) {
            it.getResults()?.let {
                // A negative position means no row is pending. Resetting to -1 after removal keeps
                // a repeated emission from removing a second row. The movie leaves the paged data
                // itself (not only the row), so no later card and no rebuilt list holds it.
                if (viewModel.exploreAdapterPosition >= 0) {
                    // The id comes from viewModel.movie, the movie the pending action was opened
                    // for; if that is null nothing is added, but the position is still reset.
                    viewModel.movie.value?.let { movie -> genreViewModel.ignoredMovieIds.value += movie.id }
                    viewModel.exploreAdapterPosition = -1
                }
            }
        }

        // Null states and states without results are skipped; otherwise the response replaces the
        // rate data of the row at exploreAdapterPosition.
        viewModel.ratedState.observe(viewLifecycleOwner) { rateState ->
            if (rateState == null) return@observe
            val rateResultsPair = rateState.getResults()
            if (rateResultsPair == null) return@observe
            else {
                val adapterPosition = viewModel.exploreAdapterPosition
                exploreMoviesPagingAdapter.updateRateState(adapterPosition, rateResultsPair.second)

                if (rateResultsPair.second?.refUrl != null && localStorage.isShareChecked == true) {
                    // The share flag is cleared before sharing, so a second emission of the same
                    // result does not open the share sheet again.
                    localStorage.isShareChecked = false
                    requireContext().shareLink(rateResultsPair.second?.refUrl)
                }
                val isNewLevel = rateResultsPair.second?.userStatus?.isNewLevel ?: false
                if (isNewLevel) rateResultsPair.second?.userStatus?.let { userStatus ->
                    profileViewModel.saveUserStatus(userStatus.copy(isNewLevel = false))
                    showNewStatusDialog(newStatus = userStatus)
                }
            }
        }

        // Same flow as the rated state, without sharing: the row at exploreAdapterPosition gets
        // the new to-watch data, and a new level is saved as seen before its dialog opens.
        viewModel.toWatchState.observe(viewLifecycleOwner) { toWatchState ->
            if (toWatchState == null) return@observe
            val toWatchResultsPair  = toWatchState.getResults()
            if (toWatchResultsPair == null) return@observe
            else {
                val adapterPosition = viewModel.exploreAdapterPosition
                exploreMoviesPagingAdapter.updateToWatchState(adapterPosition, toWatchResultsPair.second)
                val isNewLevel = toWatchResultsPair.second?.userStatus?.isNewLevel ?: false
                if (isNewLevel) toWatchResultsPair.second?.userStatus?.let { userStatus ->
                    profileViewModel.saveUserStatus(userStatus.copy(isNewLevel = false))
                    showNewStatusDialog(newStatus = userStatus)
                }
            }
        }

        // Null leaves both views as they are. The load state listener in setupExploreMovies
        // toggles the same views, so whichever runs last decides what is shown.
        viewModel.zeroExplore.observe(viewLifecycleOwner) { isZero ->
            when (isZero) {
                true -> {
                    viewBinding.emptyViewContainer.visible()
                    viewBinding.rvExploreMovies.gone()
                }
                false -> {
                    viewBinding.emptyViewContainer.gone()
                    viewBinding.rvExploreMovies.visible()
                }
                else -> {}
            }
        }

        // Opens the new discussion's comments only when the response reports success and carries
        // an id; a new level is saved as seen and passed on under is_new_level instead of opening
        // a dialog here.
        viewModel.startedDiscussionState.observe(viewLifecycleOwner) { discussionState ->
            when (discussionState) {
                is ViewState.Result -> {
                    discussionState.results.second?.let { createDiscussionResponse ->
                        if (createDiscussionResponse.success && createDiscussionResponse.discussionId != null) {
                            val isNewLevel = createDiscussionResponse.userStatus
                                ?.isNewLevel ?: false
                            if (isNewLevel) createDiscussionResponse.userStatus?.let {
                                profileViewModel.saveUserStatus(
                                    it.copy(isNewLevel = false)
                                )
                            }
                            findNavController()
                                .navigate(
                                    R.id.action_fragmentExplore_to_commentsFragment,
                                    bundleOf(
                                        "id" to (createDiscussionResponse.discussionId ?: -1L),
                                        "type" to "discussion",
                                        "is_new_level" to isNewLevel
                                    )
                                )
                        }

                    }
                }

                is ViewState.Error -> showMessage()
                else -> Log.e("APP_LOG", "Default result -> $discussionState")
            }
        }

        // Listens on the activity's fragment manager, so the filter sheet must set its result
        // there under this key; tying it to viewLifecycleOwner removes it when this view is
        // destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "REQUEST_CODE_CHANGE_FILTERS", viewLifecycleOwner) { _, bundle ->
            genreViewModel.apply {
                // A missing key leaves the field null, which the query treats as no limit for
                // genre, time or decade.
                genreString = bundle.getString("filter_genres")
                minTime = bundle.getString("filter_min_time")
                maxTime = bundle.getString("filter_max_time")
                firstDecade = bundle.getString("filter_first_decade")
                lastDecade = bundle.getString("filter_last_decade")
                // Without the key, the selection becomes an empty set.
                selectedGenres = bundle.getIntArray("selected_genre_ids")?.toHashSet() ?: hashSetOf()
                // The stored string must be the name of a SearchTypes constant, since valueOf
                // throws on any other name; a missing key falls back to ALL.
                selectedTypes.value = SearchTypes.valueOf(bundle.getString("search_types") ?: "ALL")
                // Same query as the genre observer, now with the new filters and the friend ids
                // captured at creation.
                getExploreMovies(
                    userId = localStorage.user?.id ?: -1,
                    genreId = genreString.takeIf { !it.isNullOrEmpty() },
                    usersIds = userIds?.toString(),
                    minYear = firstDecade,
                    maxYear = lastDecade,
                    minTime = minTime,
                    maxTime = maxTime,
                    type = selectedTypes.value?.type,
                    langCode = localStorage.locale ?: "en"
                )
            }
        }
    }

    /**
     * Every adapter callback maps the paged item with PresentationMappers.mapToAppMovie and passes
     * it to the delegate along with its row position, except item clicks and followers-rated
     * clicks, which send only the movie.
     */
    private fun setupExploreMovies() {
        exploreMoviesPagingAdapter =
            ExploreMoviesPagingAdapter(
                onRateButtonClick = { movie, adapterPosition ->
                    delegate.onRateButtonClick(PresentationMappers.mapToAppMovie(movie), adapterPosition)
                },
                onAddToWatchButtonClick = { movie, adapterPosition ->
                    delegate.onWatchButtonClick(PresentationMappers.mapToAppMovie(movie), adapterPosition)
                },
                onMovieItemClick = { movie, _ ->
                    delegate.onMovieClick(PresentationMappers.mapToAppMovie(movie))
                },
                onRatedFollowersButtonClick = { movie ->
                    delegate.onFollowingsRatedClick(PresentationMappers.mapToAppMovie(movie))
                },
                onMoreActionsSheetOpen = { movie, adapterPosition ->
                    delegate.onMoreActionsBottomSheet(adapterPosition, PresentationMappers.mapToAppMovie(movie))
                }
            )
        // Fires the tutorial once: after a finished source refresh with at least one item, and
        // only when the stored flag is exactly false. The flag is set before the event, so later
        // refreshes skip it.
        exploreMoviesPagingAdapter.addLoadStateListener { loadStates ->
            if (loadStates.source.refresh is LoadState.NotLoading) {
                if (exploreMoviesPagingAdapter.itemCount > 0) {
                    if (localStorage.isExploreTutorialShown == false) {
                        localStorage.isExploreTutorialShown = true
                        viewModelWatchWith.setShowTutorialView(true)
                    }
                }
            }
        }

        // The tour is started through this LiveData and not from the listener directly; a true
        // value runs displayListOfSteps.
        viewModelWatchWith.showTutorialView.observe(viewLifecycleOwner) {
            if (it == true) displayListOfSteps()
        }

        viewBinding.rvExploreMovies.adapter = exploreMoviesPagingAdapter
        // Each PagingData emitted by the filter view model replaces the list, so every
        // getExploreMovies call reaches the adapter this way.
        collectWithLifecycle(genreViewModel.exploreMovieListFlow, viewLifecycleOwner.lifecycle) { movies ->
            exploreMoviesPagingAdapter.submitData(movies)
        }

        // The progress bar follows the combined refresh state, and the collection stops with the
        // view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            exploreMoviesPagingAdapter.loadStateFlow.collectLatest { loadStates ->
                viewBinding.progressBar.setIsVisible(loadStates.refresh is LoadState.Loading)
            }
        }
        // The empty view is decided only after the refresh has finished and paging has reached its
        // end: zero items hides the label and the list, any item shows them again.
        exploreMoviesPagingAdapter.addLoadStateListener { loadState ->
            if (loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached) {
                if (exploreMoviesPagingAdapter.itemCount < 1) {
                    viewBinding.tvRecommendedLbl.gone()
                    viewBinding.emptyViewContainer.visible()
                    viewBinding.rvExploreMovies.gone()
                } else {
                    viewBinding.emptyViewContainer.gone()
                    viewBinding.rvExploreMovies.visible()
                    viewBinding.tvRecommendedLbl.visible()
                }
            }
        }
    }


    /**
     * The sheet opens prefilled with the current filters; until genreState has results it gets an
     * empty genre list. The choice comes back through the fragment result listener in
     * onFragmentCreated.
     */
    override fun onFilterButtonClicked() {
        super.onFilterButtonClicked()
        ChangeMovieFiltersDialog().showSheet(
            fragmentTransaction = childFragmentManager.beginTransaction(),
            searchGenres = genreViewModel.genreState.value?.getResults() ?: emptyList(),
            selectedGenreIds = genreViewModel.selectedGenres,
            searchTypes = genreViewModel.selectedTypes.value ?: SearchTypes.ALL,
            minTime = genreViewModel.minTime,
            maxTime = genreViewModel.maxTime,
            firstDecade = genreViewModel.firstDecade,
            lastDecade = genreViewModel.lastDecade
        )
    }

    override fun hideSensitiveData() {
        // Hides the friends row from UXCam session recordings.
        UXCam.occludeSensitiveView(viewBinding.rvExploreFriends)
    }

    /**
     * Builds a three-step tour: the bottom navigation, the app bar filter button, then this
     * screen's header. The first spotlight is 45 by 30 dp converted to pixels; the header
     * spotlight uses the header's measured size minus 50 raw pixels, so it needs the header laid
     * out.
     */
    private fun displayListOfSteps() {
        showcaseDisplayer = ShowCaseStepDisplayer.Builder(requireActivity())
            .addStep(
                ShowCaseStep.Builder()
                    .withTypedPosition(ViewCenterPosition(requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navigation)))
                    .withTitle(getString(R.string.Explore_Recommendations))
                    .withMessage(getString(R.string.Explore_Explanation1))
                    .withShapeParams(ShowcaseShapeFixedParams(45.toPx(), 30.toPx()))
                    .withNextButtonText(getString(R.string.Action_Next))
                    .withSkipButtonText(getString(R.string.Action_Skip))
                    .build(requireContext())
            )
            .addStep(
                ShowCaseStep.Builder()
                    .withTitle(getString(R.string.NewExplore_Filters))
                    .withShapeParams(ShowcaseViewShapeParams(requireActivity().findViewById<AppBar>(R.id.appbar).viewBinding.filterButton))
                    .withMessage(getString(R.string.Explore_Explanation2))
                    .withTypedPosition(ViewCenterPosition(requireActivity().findViewById<AppBar>(R.id.appbar).viewBinding.filterButton))
                    .withNextButtonText(getString(R.string.Action_Next))
                    .withSkipButtonText(getString(R.string.Action_Skip))
                    .build(requireContext())
            )
            .addStep(
                ShowCaseStep.Builder()
                    .withTypedPosition(ViewCenterPosition(viewBinding.header))
                    .withShapeParams(
                        ShowcaseShapeFixedParams(
                            widthInPx = viewBinding.header.width ,
                            heightInPx = viewBinding.header.height - 50
                        )
                    )
                    .withTitle(getString(R.string.Explore_Group_Recommendations))
                    .withMessage(getString(R.string.Explore_Explanation3))
                    .withNextButtonText(getString(R.string.Action_Got_It))
                    .withSkipButtonText(getString(R.string.Action_Skip))
                    .setShowSkipButton_2(false)
                    .build(requireContext())
            )
            .withDismissListener(object : DismissListener {
                // Marks the tour as seen when the displayer is dismissed.
                override fun onDismiss() {
                    localStorage.isExploreTutorialShown = true
                }
            })
            .build()

        showcaseDisplayer?.start()
    }

    /**
     * Offers the rate-app dialog to a stored user whose popupShowed is not true, who has more than
     * three ratings (4 qualifies, 3 does not) and whose id matches the profile's userId.
     */
    private fun checkUserProfileState() {
        localStorage.user?.let { user ->
            if (user.popupShowed != true && user.ratingsCount > 3 && user.id == profileViewModel.userId) {
                // Records a rating of 0 before the dialog shows; a dismiss changes nothing after
                // that, so 0 stays stored.
                profileViewModel.updateAppRatedByUserState(
                    appRating = 0,
                    userId = user.id
                )
                RateAppDialog().showDialog(
                    fragmentManager = parentFragmentManager,
                    listener = object : OnRateAppClick {
                        override fun onRateAppClick(appRating: Int) {
                            // rateAppOnGooglePlay is called first, then the chosen rating replaces
                            // the 0 recorded above.
                            rateAppOnGooglePlay()
                            profileViewModel.updateAppRatedByUserState(
                                appRating = appRating,
                                userId = user.id
                            )
                        }

                        override fun onDismissClick() {}
                    }
                )
            }
        }

    }

    override fun getLayoutId(): Int = R.layout.fragment_explore
}
