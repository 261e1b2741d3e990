/*
 * Shows one user's profile as a single scrolling list, with a header adapter for the user's
 * details followed by a timeline adapter for that user's own posts, joined by a ConcatAdapter.
 * Clicks from both adapters are passed to a ProfileDetailsDelegate, while profile sharing, rating,
 * starting a discussion and pull-to-refresh are handled here. The parent fragment's
 * ProfileViewModel supplies the user, follow and block state, and the posts load once per view
 * through the all-posts view model. Results of like, rate, to-watch and discussion requests come
 * back through the shared MovieViewModel's LiveData, which patches rows and may show the
 * new-status dialog.
 */
package com.tellenia.app.fragment.profile.fragments.profile_details

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.tellenia.app.R
import com.tellenia.app.base.ViewState
import com.tellenia.app.base.results
import com.tellenia.app.base.fragment.BaseFragment
import com.tellenia.app.databinding.FragmentProfileDetailsBinding
import com.tellenia.app.dialog.InformationDialog
import com.tellenia.app.dialog.OnBottomSheetClickListener
import com.tellenia.app.dialog.OnRateItClick
import com.tellenia.app.dialog.OnStartDiscussionClickListener
import com.tellenia.app.dialog.RateItDialog
import com.tellenia.app.dialog.StartDiscussionDialog
import com.tellenia.app.facebook.FacebookViewModel
import com.tellenia.app.fragment.friends.OnUserSelected
import com.tellenia.app.fragment.movie.presentation.MovieViewModel
import com.tellenia.app.fragment.profile.fragments.all_posts.vm.FragmentAllPostsViewModel
import com.tellenia.app.fragment.profile.vm.ProfileViewModel
import com.tellenia.app.fragment.timeline.ui.list.OnAddToWatchMovieButtonClick
import com.tellenia.app.fragment.timeline.ui.list.OnBottomSheetOpen
import com.tellenia.app.fragment.timeline.ui.list.OnCommentClickListener
import com.tellenia.app.fragment.timeline.ui.list.OnLikeClickListener
import com.tellenia.app.fragment.timeline.ui.list.OnMoviePostClick
import com.tellenia.app.fragment.timeline.ui.list.OnRateMovieButtonClick
import com.tellenia.app.fragment.timeline.ui.list.OnRatedFollowersClick
import com.tellenia.app.fragment.timeline.ui.list.OnShowLikesClickListener
import com.tellenia.app.fragment.timeline.ui.list.OnShowTranslationSettingsClick
import com.tellenia.app.fragment.timeline.ui.list.TimelineListAdapter
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.app.network.responses.LikeResponse
import com.tellenia.app.network.responses.Movie
import com.tellenia.app.network.responses.MyRating
import com.tellenia.app.network.responses.RatersUserModel
import com.tellenia.app.platform.shareLink
import com.tellenia.app.view.AppBar
import com.tellenia.domain.model.movie.StartDiscussionResult

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Implements the dialog listener interfaces so the rate, start-discussion and bottom-sheet dialogs
 * given `this` call back into this fragment, and serves as its own swipe-refresh listener.
 */
class ProfileDetailsFragment :
    BaseFragment<FragmentProfileDetailsBinding>(FragmentProfileDetailsBinding::inflate),
    OnBottomSheetClickListener, OnRateItClick, SwipeRefreshLayout.OnRefreshListener,
    OnStartDiscussionClickListener {

    /**
     * Assigned in onFragmentCreated before anything reads it, using the parent view model's
     * userId.
     */
    private lateinit var profileDetailsAdapter: ProfileDetailsHeaderAdapter
    /**
     * Rebuilt for each new view, and every adapter callback reaches it through `?.`, so a click
     * made while it is null is dropped.
     */
    var profileDetailsDelegate: ProfileDetailsDelegate? = null
    /**
     * Scoped beyond this fragment by sharedViewModel, so the rate, like and to-watch state
     * observed here lives in the same instance that other screens use.
     */
    private val movieViewModel by sharedViewModel<MovieViewModel> {
        parametersOf(
            null
        )
    }
    /**
     * getInstance(null) leaves arguments null, so the parameter is null, while a bundle without
     * "id" gives -1. setupPostsData later overwrites the id with the observed user's id anyway.
     */
    private val allPostsViewModel by viewModel<FragmentAllPostsViewModel> {
        parametersOf(
            arguments?.getLong(
                "id",
                -1
            )
        )
    }
    /**
     * Takes the fragment itself as its parameter. It registers the share callback and receives
     * forwarded activity results.
     */
    private val facebookViewModel by viewModel<FacebookViewModel> {
        parametersOf(
            this
        )
    }
    /**
     * Keeps only the language part of the stored locale, for example "pt-BR" becomes "pt", and
     * uses "en" when no locale is stored.
     */
    private val adapter =
        TimelineListAdapter(localStorage.locale?.substringBefore("-") ?: "en")
    /**
     * Lazy, so requireParentFragment runs only on first use, once the fragment is attached. It
     * reads the parent's ProfileViewModel, which holds the displayed user.
     */
    private val viewModel by lazy { requireParentFragment().getViewModel<ProfileViewModel>() }
    /**
     * A separate ProfileViewModel scoped to this fragment. Here it is used only to save a user
     * status with isNewLevel cleared.
     */
    private val profileViewModel by viewModel<ProfileViewModel>()
    /**
     * Set once the posts list has been loaded and observed for the current view. It keeps later
     * user emissions from reloading the list or adding more observers, and it lets onRefresh run
     * only once there is a list to invalidate.
     */
    private var postsInitialized = false


    companion object {
        /**
         * A null id produces a fragment with no arguments bundle at all.
         */
        fun getInstance(id: Long?): ProfileDetailsFragment {
            val fragment = ProfileDetailsFragment()
            if (id != null) {
                val bundle = Bundle()
                bundle.putLong("id", id)
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    override fun appBarMode(): AppBar.AppBarEnum = AppBar.AppBarEnum.NONE

    override fun getAppBarTitle() = ""

    override fun getLayoutId() = R.layout.fragment_profile_details

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        // The instance can outlive its view, so the flag is reset and the posts observer gets
        // attached again under the new viewLifecycleOwner.
        postsInitialized = false

        profileDetailsAdapter = ProfileDetailsHeaderAdapter(viewModel.userId)
        // Receives the user id as it stands at this moment, which is null if the parent has not
        // yet loaded a user, and `this` twice as its listeners.
        profileDetailsDelegate =
            ProfileDetailsDelegate(
                viewModel,
                findNavController(),
                childFragmentManager,
                parentFragmentManager,
                allPostsViewModel,
                movieViewModel,
                adapter, profileDetailsAdapter,
                viewModel.user.value?.id, this, this
            )

        // Each timeline listener below only forwards to the delegate, which owns the navigation
        // and dialogs for that action.
        adapter.onCommentClickListener = object : OnCommentClickListener{
            override fun onCommentClick(feedItem: FeedResponseData) {
                profileDetailsDelegate?.onCommentClick(feedItem)
            }
        }

        adapter.onShowLikesClickListAdapter = object : OnShowLikesClickListener{
            override fun onShowLikesClick(feedItem: FeedResponseData) {
                profileDetailsDelegate?.onShowLikesClick(feedItem)
            }
        }


        adapter.onLikeClick = object : OnLikeClickListener{
            override fun onLikeClick(feedItem: FeedResponseData, position: Int) {
                profileDetailsDelegate?.onLikeClick(feedItem, position)
            }
        }

        // Only the movie is passed on; position and postType are dropped.
        adapter.onMovieClick = object : OnMoviePostClick{
            override fun onMoviePostClick(movie: Movie, position: Int, postType: String) {
                profileDetailsDelegate?.onMovieClick(movie)
            }
        }

        // Four OnBottomSheetOpen slots follow, and each routes to a different delegate method:
        // rate, to-watch, generic and more-actions sheets.
        adapter.onRateSheetOpen = object : OnBottomSheetOpen{
            override fun onBottomSheet(position: Int, feed: FeedResponseData) {
                profileDetailsDelegate?.onRateBottomSheet(position, feed)
            }
        }

        adapter.onWatchSheetOpen = object : OnBottomSheetOpen{
            override fun onBottomSheet(position: Int, feed: FeedResponseData) {
                profileDetailsDelegate?.onToWatchBottomSheet(position, feed)
            }
        }

        adapter.onUserClick = object : OnUserSelected{
            override fun onUserSelected(user: RatersUserModel) {
                profileDetailsDelegate?.onUserSelected(user)
            }
        }

        adapter.onBottomSheetOpen = object : OnBottomSheetOpen{
            override fun onBottomSheet(position: Int, feed: FeedResponseData) {
                profileDetailsDelegate?.onBottomSheet(position, feed)
            }
        }

        adapter.onMoreActionsSheetOpen = object : OnBottomSheetOpen{
            override fun onBottomSheet(position: Int, feed: FeedResponseData) {
                profileDetailsDelegate?.onMoreActionsBottomSheet(position, feed)
            }
        }

        adapter.onShowTranslationSettingsClick = object : OnShowTranslationSettingsClick{
            override fun onShowTranslationSettingsClick() {
                profileDetailsDelegate?.onShowTranslationSettingsClick()
            }

        }


        // A null movie ends the click without reaching the delegate.
        adapter.onRatedFollowersClick = object : OnRatedFollowersClick {
            override fun onRatedFollowersClick(movie: Movie?) {
                movie?.let { profileDetailsDelegate?.onFollowingsRatedClick(it) }
            }
        }


        adapter.onRateMovieClick = object : OnRateMovieButtonClick{

            override fun onRateMovieClick(position: Int, feed: FeedResponseData) {
                profileDetailsDelegate?.onAddRatingClick(feed, position)
            }
        }


        adapter.onAddToWatchMovieButtonClick = object : OnAddToWatchMovieButtonClick{
            override fun onAddToWatchMovieClick(position: Int, feed: FeedResponseData) {
                profileDetailsDelegate?.onAddToWatch(feed, position)
            }
        }


        // The header callbacks below go to the delegate, and some also send an analytics event
        // after it.
        profileDetailsAdapter.onFollowClick = {
            profileDetailsDelegate?.onFollowButtonClick()
        }

        profileDetailsAdapter.onUnFollowClick = {
            profileDetailsDelegate?.onUnFollowButtonClick()
        }

        profileDetailsAdapter.onSettingsButtonClick = {
            profileDetailsDelegate?.onSettingsButtonClick()
            eventsTracker.sendEvent("profile_settings_click")
        }

        profileDetailsAdapter.onMoreButtonClick = {
            profileDetailsDelegate?.onUserOptionButtonClick()
        }

        profileDetailsAdapter.onGetProClick = {
            profileDetailsDelegate?.onGetProClick()
        }

        profileDetailsAdapter.onShowStatisticsClick = {
            profileDetailsDelegate?.onShowStatisticsClick()
        }

        profileDetailsAdapter.onShareProfileClick = {
            shareProfileWithFriends()
            eventsTracker.sendEvent("profile_share_click")
        }

        profileDetailsAdapter.onUserProgressClick = {
            profileDetailsDelegate?.onUserProgressClick()
        }

        profileDetailsAdapter.onUserAchievementsClick = {
            profileDetailsDelegate?.onUserAchievementsClick()
            eventsTracker.sendEvent("profile_status_click")
        }

        profileDetailsAdapter.onShowFollowersClick = {
            profileDetailsDelegate?.onFollowersButtonClick()
            eventsTracker.sendEvent("profile_followers_click")
        }
        profileDetailsAdapter.onShowFollowingsClick = {
            profileDetailsDelegate?.onFollowingButtonClick()
            eventsTracker.sendEvent("profile_following_click")
        }

        // The header adapter comes first, so it holds the top of the combined list. Positions
        // passed to `adapter` count only timeline rows.
        viewBinding.timelineList.adapter = ConcatAdapter(profileDetailsAdapter, adapter)

        // Every user emission refreshes the header. It also loads posts once when the user is not
        // blocked.
        viewModel.user.observe(viewLifecycleOwner) { user ->
            profileDetailsAdapter.setUser(user)

            // For a blocked user the list is cleared and posts are not loaded. A later unblocked
            // emission loads them again.
            if (!user.isBlocked){
                setupPostsData(user.id)
            } else {
                adapter.submitList(null)
                postsInitialized = false
            }
            // The new-level dialog shows only when the viewed profile is the signed-in user's.
            // This branch does not save the status back with the flag cleared.
            user.userLevel?.let {
                if (it.isNewLevel){
                    localStorage.user?.let { me ->
                        if (user.id == me.id){
                            it.let {
                                showNewStatusDialog(it)
                            }
                        }
                    }
                }
            }
        }

        // The header user is copied with the new isFollowing value instead of being reloaded. A
        // new level is saved with isNewLevel false before its dialog is shown.
        viewModel.followState.observe(viewLifecycleOwner) { state ->
            state.results?.let { result ->
                profileDetailsAdapter.getUser()?.let { user ->
                    profileDetailsAdapter.setUser(user.copy(isFollowing = result.isFollowing))
                }
                result.userStatus?.let {
                    if (it.isNewLevel) {
                        result.userStatus?.let {
                            profileViewModel.saveUserStatus(it.copy(isNewLevel = false))
                            showNewStatusDialog(it)
                        }
                    }
                }
            }
        }

        // Only LikeResponse results repaint a row, at the position the movie view model recorded
        // when the like started.
        movieViewModel.likeStatus.observe(viewLifecycleOwner) { result ->
            if (result.results is LikeResponse) {
                adapter.notifyItemChanged(movieViewModel.timeLinePosition)
            }
        }

        // The pair's first and second both go to updateRateState. The `!!` requires a signed-in
        // user, and -1 stands in when the post author is unknown.
        movieViewModel.ratedState.observe(viewLifecycleOwner) { state ->
            state?.results?.let { result ->
                adapter.updateRateState(
                    result.first,
                    result.second,
                    movieViewModel.movie.value,
                    localStorage.user!!.id,
                    movieViewModel.feed.value?.user?.id ?: -1
                )
                result.second?.let {
                    // The share preference is cleared before sharing, so each check shares the
                    // next rating's link only once.
                    if (it.refUrl != null && localStorage.isShareChecked) {
                        localStorage.isShareChecked = false
                        requireContext().shareLink(it.refUrl)
                    }
                }

                result.second?.userStatus?.let {
                    if (it.isNewLevel) {
                        profileViewModel.saveUserStatus(it.copy(isNewLevel = false))
                        showNewStatusDialog(it)
                    }
                }
            }
        }

        // Unlike the rated state, the row position here comes from
        // movieViewModel.timeLinePosition, not from the result pair.
        movieViewModel.toWatchState.observe(viewLifecycleOwner) { state ->
            state?.results?.let { result ->
                adapter.updateToWatchState(
                    movieViewModel.timeLinePosition,
                    result.second,
                    movieViewModel.movie.value,
                    localStorage.user!!.id,
                    movieViewModel.feed.value?.user?.id ?: -1
                )

                result.second?.userStatus?.let {
                    if (it.isNewLevel) {
                        profileViewModel.saveUserStatus(it.copy(isNewLevel = false))
                        showNewStatusDialog(it)
                    }
                }
            }
        }

        movieViewModel.startedDiscussionState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.Result<*> -> {
                    // The result is read as a pair whose second element carries the discussion
                    // outcome.
                    val result = state.results as Pair<Int, StartDiscussionResult?>

                    val discussionData = result.second

                    // Navigation happens only for a successful discussion that has an id. Any
                    // other outcome leaves the screen as it is.
                    if (discussionData != null && discussionData.success && discussionData.discussionId != null) {
                        // Tells the comments screen whether this discussion unlocked a new user level
                        val isNewLevel = discussionData.userStatus?.isNewLevel == true
                        if (isNewLevel) {
                            discussionData.userStatus?.let {
                                profileViewModel.saveUserStatus(
                                    it.copy(
                                        isNewLevel = false
                                    )
                                )
                            }
                        }
                        // The comments screen reads the id, the "discussion" type and the
                        // new-level flag from these bundle keys.
                        findNavController().navigate(
                            R.id.action_profileFragment_to_fragmentComments,
                            bundleOf(
                                "id" to (discussionData.discussionId ?: -1L),
                                "type" to "discussion",
                                "is_new_level" to isNewLevel
                            )
                        )
                    }
                }
                is ViewState.Error -> {
                    showMessage()
                }
                else -> {
                    // Any other state, such as loading, is only logged.
                    Log.e("APP_LOG", "Default result -> $state")
                }
            }
        }

        viewBinding.swiperefresh.setOnRefreshListener(this)

        // An earlier message dialog with the same tag is dismissed first so two do not stack. A
        // null message shows as empty text.
        viewModel.blockUserState.observe(viewLifecycleOwner){ state ->

            when(state){
                is ViewState.Result -> {

                    val dialog = childFragmentManager.findFragmentByTag("user_message_dialog") as? InformationDialog
                    dialog?.dismiss()

                    InformationDialog().showDialog(
                        childFragmentManager,
                        state.results ?: ""
                    ) {

                    }
                }
                else -> {}
            }
        }
    }

    /**
     * The id is set before loading so the load fetches this user's posts. The guard keeps a
     * repeated user emission from adding a second observer.
     */
    private fun setupPostsData(userId: Long) {
        if (!postsInitialized) {
            allPostsViewModel.id = userId
            allPostsViewModel.loadOwnPostsList()
            allPostsViewModel.ownPostsList.observe(viewLifecycleOwner) { result ->
                viewBinding.swiperefresh.isRefreshing = false
                adapter.submitList(result)
            }
            postsInitialized = true
        }
    }

    override fun onRateItClick(
        description: String,
        rating: Double,
        movie: Movie,
        isFacebookPostChecked: Boolean,
        position: Int?,
        rateContainsSpoilers: Boolean
    ) {
        // The movie is stored first, because the rated-state observer reads movieViewModel.movie
        // when the result arrives.
        movieViewModel.movie.value = movie

        // A null position is sent as 0.
        movieViewModel.rateIt(
            description, rating, movie.id,
            position ?: 0, rateContainsSpoilers
        )

        // The share dialog opens right away, alongside the rating request, without waiting for its
        // result.
        if (isFacebookPostChecked) {
            val shareDialog = ShareDialog(this)
            facebookViewModel.registerShareCallback(shareDialog)
            shareDialog.show(createContent(description, rating, movie))
        }
    }

    private fun createContent(
        description: String,
        rating: Double,
        movie: Movie
    ): ShareLinkContent {
        // The quote joins a fixed link, the title, the rating out of 5 and the description. For
        // example, 4.5 appears as "4.5/5". The poster URL is the shared content URL.
        val shareLinkContent = ShareLinkContent.Builder()
            .setQuote("https://moviefans.example/ \n\n ${movie.title} \n My Raters Rating: $rating/5 \n\n $description")
            .setShareHashtag(
                ShareHashtag.Builder()
                    .setHashtag("RatersApp")
                    .build()
            )
            .setContentUrl(Uri.parse(movie.poster))
            .build()

        return shareLinkContent
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding lets the share callback registered in onRateItClick receive the result of the
        // share dialog.
        facebookViewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRemoveRatingClick(feedResponseData: FeedResponseData?, position: Int) {
        // The row goes only when the rated state's observer reloads the list. The post must have a
        // movie or !! throws.
        movieViewModel.movie.value = feedResponseData?.movie
        // removeRating starts the request; the row is repainted at once with whatever the adapter
        // currently holds.
        movieViewModel.removeRating(feedResponseData?.movie!!, position)
        adapter.notifyItemChanged(position)
    }

    override fun onAddRatingClick(feedResponseData: FeedResponseData, position: Int) {
        movieViewModel.movie.value = feedResponseData.movie
        // The dialog reports back through onRateItClick on this fragment, carrying the same
        // position.
        RateItDialog().showDialog(parentFragmentManager, feedResponseData.movie!!, this, position)
    }


    override fun onAddToWatch(feedResponseData: FeedResponseData, position: Int) {
        movieViewModel.movie.value = feedResponseData.movie
        // The same toWatchList call is also used for removal in onRemoveToWatch.
        movieViewModel.toWatchList(feedResponseData.movie!!.id)
    }

    override fun onEditRatingClick(feedResponseData: FeedResponseData, position: Int) {
        // This mutates the post's own movie object, giving it a rating built from the post's
        // description and score so the dialog opens pre-filled.
        val movie = feedResponseData.movie!!
        movie.my_rating =
            MyRating(0, feedResponseData.description, feedResponseData.rating, "0")
        movieViewModel.movie.value = movie
        RateItDialog().showDialog(parentFragmentManager, movie, this, position)
    }

    override fun onRemoveToWatch(feedResponseData: FeedResponseData, position: Int) {
        movieViewModel.movie.value = feedResponseData.movie
        movieViewModel.toWatchList(feedResponseData.movie!!.id)
        // Only the signed-in user's own post is refreshed here; the to-watch state's observer then
        // reloads the list without it. Both !! require a post author and a signed-in user.
        if (feedResponseData.user!!.id == localStorage.user?.id!!)
            adapter.notifyItemChanged(position)
    }

    /**
     * A null link shares nothing.
     */
    override fun onShareMovieClick(movieLink: String?) {
        movieLink?.let { shareMovieLink(it) }
    }

    override fun onStartDiscussionClick(movie: Movie, position: Int) {
        // Opened on childFragmentManager, while the rate dialog uses parentFragmentManager. It
        // reports back through the five-argument onStartDiscussionClick.
        StartDiscussionDialog().showDialog(childFragmentManager, movie, this, position)
    }

    override fun onReportClick(feedResponseData: FeedResponseData, position: Int) {
        // The subject is formatted with the post id, and the body with the signed-in username, or
        // null when no user is stored.
        sendEmail(
            arrayOf("support@moviefans.example"),
            getString(R.string.Action_ReportTopic, feedResponseData.id),
            getString(
                R.string.Action_ReportContent,
                localStorage.user?.username
            )
        )
    }

    override fun onSharePostClick(feedResponseData: FeedResponseData, position: Int) {
        shareLink(feedResponseData)
    }

    override fun onRefresh() {
        if (postsInitialized) {
            // Invalidating the paged data source makes the view model publish a fresh list. The
            // list's observer stops the spinner on that emission.
            allPostsViewModel.ownPostsList.value?.dataSource?.invalidate()
        }
    }

    fun shareProfileWithFriends() {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            // Shares empty text when no user is loaded or the user has no refUrl.
            val url = viewModel.user.value?.refUrl ?: ""
            putExtra(Intent.EXTRA_TEXT, url)
        }
        val shareIntent = Intent.createChooser(sendIntent, "Share URL")
        startActivity(shareIntent)
    }

    private fun coolFormat(n: Long, context: Context): String {
        // Values above 10000 become whole thousands plus the symbol, for example 25400 gives "25"
        // followed by the symbol. 10000 itself stays "10000".
        return if (n > 10000) (n / 1000).toString() + context.getString(R.string.k_symbol) else n.toString()
    }

    override fun onStartDiscussionClick(
        description: String,
        movie: Movie,
        isFacebookPostChecked: Boolean,
        position: Int?,
        discussionContainsSpoilers: Boolean
    ) {
        // A null position is sent as 0. The outcome arrives through the startedDiscussionState
        // observer, which handles navigation.
        movieViewModel.startDiscussion(
            description,
            movie,
            position ?: 0,
            discussionContainsSpoilers
        )
    }
}
