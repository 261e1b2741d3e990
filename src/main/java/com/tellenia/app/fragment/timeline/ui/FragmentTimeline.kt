/*
 * Shows a paged feed of movie posts in a RecyclerView with pull-to-refresh, and sends every row
 * callback from TimelineListAdapter to a TimelineDelegate. Actions from dialogs and bottom sheets
 * come back through the listener methods here. Before calling MovieViewModel, these methods store
 * the movie and often the row position in it. The LiveData observers set up in onFragmentCreated
 * then read that shared state to rebind the right row, offer a share, show a level-up dialog or
 * open the comments screen. Native ads are loaded into the adapter's ad list and destroyed
 * together in onDestroy.
 */
package com.tellenia.app.fragment.timeline.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.tellenia.app.R
import com.tellenia.app.base.ViewState
import com.tellenia.app.base.fragment.BaseFragment
import com.tellenia.app.base.getResults
import com.tellenia.app.databinding.FragmentTimelineBinding
import com.tellenia.app.dialog.CorrelationDialog
import com.tellenia.app.dialog.InformationDialog
import com.tellenia.app.dialog.OnBottomSheetClickListener
import com.tellenia.app.dialog.OnRateItClick
import com.tellenia.app.dialog.OnStartDiscussionClickListener
import com.tellenia.app.dialog.RateItDialog
import com.tellenia.app.dialog.StartDiscussionDialog
import com.tellenia.app.facebook.FacebookViewModel
import com.tellenia.app.fragment.actor.vm.ActorViewModel
import com.tellenia.app.fragment.friends.OnUserSelected
import com.tellenia.app.fragment.movie.OnPromoterClick
import com.tellenia.app.fragment.movie.OnPromotionShown
import com.tellenia.app.fragment.movie.presentation.MovieViewModel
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
import com.tellenia.app.likes.LikeViewModel
import com.tellenia.app.network.responses.Actor
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.app.network.responses.Movie
import com.tellenia.app.network.responses.MyRating
import com.tellenia.app.network.responses.RatersUserModel
import com.tellenia.app.platform.getDeviceCountryCode
import com.tellenia.app.platform.shareLink
import com.tellenia.app.view.AppBar
import com.tellenia.domain.model.movie.StartDiscussionResult
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FragmentTimeline : BaseFragment<FragmentTimelineBinding>(FragmentTimelineBinding::inflate),
    OnBottomSheetClickListener, OnRateItClick, SwipeRefreshLayout.OnRefreshListener,
    OnStartDiscussionClickListener {

    /**
     * Built with viewModel, so scoped to this fragment. The fragment itself is passed as the Koin
     * parameter.
     */
    private val likeViewModel: LikeViewModel by viewModel { parametersOf(this) }
    private val facebookViewModel: FacebookViewModel by viewModel { parametersOf(this) }
    /**
     * sharedViewModel gives the activity-scoped instance, so its state is shared with other
     * fragments of the same activity.
     */
    private val actorViewModel: ActorViewModel by sharedViewModel { parametersOf(this) }
    /**
     * Shared with other screens. Its movie, feed and timeLinePosition values are what the rate,
     * to-watch and like observers use to pick and rebind a row.
     */
    private val viewModel: MovieViewModel by sharedViewModel { parametersOf(null) }
    private val profileViewModel: ProfileViewModel by viewModel { parametersOf(null) }
    private lateinit var adapter: TimelineListAdapter
    private lateinit var adLoader: AdLoader
    private val nativeAds = ArrayList<NativeAd>()

    /**
     * Stays null until it is built after the adapter's listeners are set. Each listener reads it
     * only at click time through a safe call, so a click before it exists is dropped.
     */
    private var timelineDelegate: TimelineDelegate? =
        null

    override fun getLayoutId(): Int = R.layout.fragment_timeline

    override fun getAppBarTitle() = getString(R.string.Feed_Title)

    override fun appBarMode() = AppBar.AppBarEnum.REGULAR

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)

        // The language is the part of the stored locale before the first dash, so "en-US" gives
        // "en". With no stored locale it falls back to "en".
        adapter = TimelineListAdapter(
            localStorage.locale?.substringBefore("-") ?: "en",
            localStorage.user?.proActive == false
        )
        // Each listener below forwards to the matching delegate method unchanged, except where
        // noted.
        adapter.onCommentClickListener = object : OnCommentClickListener {
            override fun onCommentClick(feedItem: FeedResponseData) {
                timelineDelegate?.onCommentClick(feedItem)
            }
        }
        // Reply clicks use the same listener type as comment clicks, but go to a separate delegate
        // method.
        adapter.onReplyCommentClickListener = object : OnCommentClickListener {
            override fun onCommentClick(feedItem: FeedResponseData) {
                timelineDelegate?.onReplyCommentClick(feedItem)
            }
        }
        adapter.onShowLikesClickListAdapter = object : OnShowLikesClickListener {
            override fun onShowLikesClick(feedItem: FeedResponseData) {
                timelineDelegate?.onShowLikesClick(feedItem)
            }
        }
        adapter.onLikeClick = object : OnLikeClickListener {
            override fun onLikeClick(feedItem: FeedResponseData, position: Int) {
                timelineDelegate?.onLikeClick(feedItem, position)

            }
        }
        adapter.onMovieClick = object : OnMoviePostClick {
            override fun onMoviePostClick(movie: Movie, position: Int, postType: String) {
                timelineDelegate?.onMovieClick(movie, position, postType)

            }
        }

        adapter.onRateSheetOpen = object : OnBottomSheetOpen {
            override fun onBottomSheet(
                position: Int,
                feed: FeedResponseData
            ) {
                timelineDelegate?.onRateBottomSheet(position, feed)
            }
        }

        adapter.onWatchSheetOpen = object : OnBottomSheetOpen {
            override fun onBottomSheet(
                position: Int,
                feed: FeedResponseData
            ) {
                timelineDelegate?.onToWatchBottomSheet(position, feed)
            }
        }

        adapter.onUserClick = object : OnUserSelected {
            override fun onUserSelected(user: RatersUserModel) {
                timelineDelegate?.onUserSelected(user)
            }
        }
        adapter.onBottomSheetOpen = object : OnBottomSheetOpen {
            override fun onBottomSheet(position: Int, feed: FeedResponseData) {
                timelineDelegate?.onBottomSheet(position, feed)
            }
        }
        adapter.onMoreActionsSheetOpen = object : OnBottomSheetOpen {
            override fun onBottomSheet(position: Int, feed: FeedResponseData) {
                timelineDelegate?.onMoreActionsBottomSheet(
                    position,
                    feed
                )
            }
        }
        adapter.onShowTranslationSettingsClick = object : OnShowTranslationSettingsClick {
            override fun onShowTranslationSettingsClick() {
                timelineDelegate?.onShowTranslationSettingsClick()
            }
        }
        // A null movie is dropped, so the delegate is called only with a movie.
        adapter.onRatedFollowersClick = object : OnRatedFollowersClick {
            override fun onRatedFollowersClick(movie: Movie?) {
                movie?.let {
                    timelineDelegate?.onFollowingsRatedClick(movie)
                }
            }
        }
        // The argument order is swapped here: the delegate takes the feed first, then the
        // position.
        adapter.onRateMovieClick = object : OnRateMovieButtonClick {
            override fun onRateMovieClick(position: Int, feed: FeedResponseData) {
                timelineDelegate?.onAddRatingClick(feed, position)
            }
        }
        adapter.onAddToWatchMovieButtonClick = object : OnAddToWatchMovieButtonClick {
            override fun onAddToWatchMovieClick(position: Int, feed: FeedResponseData) {
                timelineDelegate?.onAddToWatch(feed, position)
            }
        }
        adapter.onPromoterClick = object : OnPromoterClick {
            override fun onActorClick(actor: Actor, movieId: Long) {
                timelineDelegate?.onPromoterClick(actor, movieId)
            }
        }
        adapter.onPromotionShown = object : OnPromotionShown {
            override fun onPromotionShown(movieId: Long) {
                timelineDelegate?.onPromotionShown(movieId)
            }
        }
        viewBinding.timelineList.adapter = adapter
        // Only builds the loader. The request on the next line needs adLoader to be initialised
        // first, or the lateinit access throws.
        loadAds()

        // Asks for one native ad. When it arrives, the loader's callback puts it at the front of
        // the adapter's ad list.
        adLoader.loadAds(AdRequest.Builder().build(), 1)
        timelineDelegate = TimelineDelegate(
            requireContext(),
            eventsTracker,
            viewModel,
            likeViewModel,
            actorViewModel,
            adapter,
            findNavController(),
            childFragmentManager,
            this,
            this
        )
        // Change animations are turned off, so the frequent notifyItemChanged calls on single rows
        // redraw in place without a cross-fade. The cast assumes the list keeps its default
        // animator, which is a SimpleItemAnimator.
        viewBinding.timelineList.setHasFixedSize(true)
        val itemAnimator = viewBinding.timelineList.itemAnimator
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // The flag is cleared before the dialog is shown, so the correlation dialog and the
        // first-time event happen once per stored flag.
        if (localStorage.isTimelineFirstTime) {
            localStorage.isTimelineFirstTime = false
            CorrelationDialog().showDialog(childFragmentManager)
            Firebase.analytics.logEvent("timeline_first_time") {
                param(FirebaseAnalytics.Param.SCREEN_NAME, "timeline")
                param(FirebaseAnalytics.Param.SCREEN_CLASS, "TimelineFragment")
            }
        }

        // Every new list, whether from the first load or from a refresh, also stops the refresh
        // spinner.
        viewModel.feedList.observe(viewLifecycleOwner) { data ->
            viewBinding.refreshLayout.isRefreshing = false
            adapter.submitList(data)
        }
        // A like result rebinds only the row at timeLinePosition, the position last stored in the
        // shared view model.
        viewModel.likeStatus.observe(viewLifecycleOwner) { state ->
            if (getResults(state) != null) {
                if (viewBinding.timelineList.adapter != null) {
                    (viewBinding.timelineList.adapter as TimelineListAdapter)
                        .notifyItemChanged(viewModel.timeLinePosition)
                }
            }
        }
        // The result is a Pair. Its first value is replaced by timeLinePosition so the right row
        // is rebound, and its second value carries refUrl and userStatus. The author id falls back
        // to -1 when the feed or its user is missing. localStorage.user is force-unwrapped, so a
        // stored user must exist.
        viewModel.ratedState.observe(viewLifecycleOwner) {
            if (it != null) {
                getResults(it)?.let {

                    viewBinding.timelineList.bindRateState(
                        it.copy(first = viewModel.timeLinePosition),
                        viewModel.movie.value,
                        localStorage.user!!.id,
                        viewModel.feed.value?.user?.id ?: -1
                    )
                    // The share flag is cleared before sharing, so the referral link is offered
                    // once per checked box and not again on the next rating.
                    if (it.second?.refUrl != null && localStorage.isShareChecked) {
                        localStorage.isShareChecked = false
                        shareLink(requireContext(), it.second?.refUrl)
                    }
                    // isNewLevel is saved as false before the dialog opens, so the same level-up
                    // is not announced twice.
                    if (it.second?.userStatus?.isNewLevel == true) {
                        it.second?.userStatus?.let {
                            profileViewModel.saveUserStatus(it.copy(isNewLevel = false))
                            showNewStatusDialog(it)
                        }
                    }

                }
            }
        }
        // Same flow as the rating observer: rebind the row at the stored position, then handle a
        // level-up.
        viewModel.toWatchState.observe(viewLifecycleOwner) {
            if (it != null) {
                getResults(it)?.let { res ->
                    viewBinding.timelineList.bindWatchState(res.copy(first = viewModel.timeLinePosition), viewModel.movie.value, localStorage.user!!.id, viewModel.feed.value?.user?.id ?: -1)
                    if (res.second?.userStatus?.isNewLevel == true) {
                        res.second?.userStatus?.let {
                            profileViewModel.saveUserStatus(it.copy(isNewLevel = false))
                            showNewStatusDialog(it)
                        }
                    }
                }
            }
        }

        ResourcesCompat.getColor(resources, R.color.colorPrimary, activity?.theme)

        // Only a Result is handled. Loading, error or other states are just logged. The payload is
        // a Pair whose second value is the StartDiscussionResult.
        viewModel.startedDiscussionState.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Result<*> -> {
                    val result = (it.results as Pair<*, *>).second as StartDiscussionResult?
                    val discussionId = result?.discussionId
                    // Navigation happens only for a successful result with a discussion id. The
                    // level-up flag is saved as cleared here, and the comments screen receives
                    // is_new_level instead of this screen showing a dialog.
                    if (result?.success == true && discussionId != null) {
                        val isNewLevel = result.userStatus?.isNewLevel ?: false
                        if (isNewLevel) {
                            result.userStatus?.let { userStatus ->
                                profileViewModel.saveUserStatus(
                                    userStatus.copy(isNewLevel = false)
                                )
                            }
                        }
                        findNavController().navigate(
                            R.id.action_fragmentTimeline_to_fragmentComments, bundleOf(
                                "id" to (discussionId ?: -1L),
                                "type" to "discussion",
                                "is_new_level" to isNewLevel
                            )
                        )
                    }
                }
                else -> Log.e("APP_LOG", "Default result -> $it")
            }
        }
        // Loads the profile into profileViewModel.
        profileViewModel.getUserProfile()
        viewBinding.refreshLayout.setOnRefreshListener(this)
        Firebase.analytics.logEvent("timeline_screen_viewed") {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "timeline")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "TimelineFragment")
        }
        // Any open "user_message_dialog" is dismissed before a new one is shown, so only one
        // message stays on screen. A null message shows as empty text, and closing the dialog
        // reloads the feed through onRefresh.
        profileViewModel.blockUserState.observe(viewLifecycleOwner){
            if (it is ViewState.Result<*>){
                val dialog = childFragmentManager.findFragmentByTag("user_message_dialog") as? InformationDialog
                dialog?.dismiss()
                InformationDialog().showDialog(childFragmentManager, it.results as String? ?: ""){
                    onRefresh()
                }
            }
        }

    }

    /**
     * Each loaded native ad is put at index 0, so the newest ad comes first. The ad unit id comes
     * from string resources.
     */
    private fun loadAds() {

        adLoader = AdLoader.Builder(
            requireContext(),
            requireContext().getString(R.string.ad_unit_id)
        )
            .forNativeAd { nativeAd ->
                adapter.nativeAdsList.add(0, nativeAd)
            }.build()
    }

    private fun loadMoreAds() {
        adLoader.loadAds(AdRequest.Builder().build(), 5)
    }


    private val userCountry:String get() = getDeviceCountryCode(requireActivity())

    /**
     * Invalidating the paging source rebuilds the list, which comes back through the feedList
     * observer and stops the spinner. Before any list has loaded, this does nothing.
     */
    override fun onRefresh() {
        viewModel.feedList.value?.pagingSource?.invalidate()
    }

    /**
     * The movie is stored before removeRating runs. A null feed item or movie throws at the
     * force-unwrap.
     */
    override fun onRemoveRatingClick(feedResponseData: FeedResponseData?, position: Int) {
        viewModel.movie.value = feedResponseData?.movie
        viewModel.removeRating(feedResponseData?.movie!!)
        adapter.notifyItemChanged(position)
    }
    override fun onAddRatingClick(feedResponseData: FeedResponseData, position: Int) {
    }

    /**
     * The movie and position must be stored before toWatchList, because the toWatchState observer
     * reads them to rebind the row. The same call is also used for removal in onRemoveToWatch.
     */
    override fun onAddToWatch(feedResponseData: FeedResponseData, position: Int) {

        viewModel.movie.value = feedResponseData.movie
        viewModel.timeLinePosition = position
        viewModel.toWatchList(feedResponseData.movie!!.id)
        eventsTracker.sendEvent("towatch_click")


    }

    /**
     * Fills my_rating from the post's text and score, so RateItDialog opens with the existing
     * values. This changes the Movie object held by the feed item itself. The result comes back in
     * onRateItClick.
     */
    override fun onEditRatingClick(feedResponseData: FeedResponseData, position: Int) {
        val movie = feedResponseData.movie!!
        movie.my_rating =
            MyRating(0, feedResponseData.description, feedResponseData.rating, "0")

        viewModel.movie.value = movie
        RateItDialog().showDialog(
            childFragmentManager,
            movie,
            this,
            position,
        )
    }

    /**
     * The row goes only when the post's author is the stored current user, once the to-watch
     * state's observer reloads the list. Other users' posts stay in the list.
     */
    override fun onRemoveToWatch(feedResponseData: FeedResponseData, position: Int) {
        viewModel.movie.value = feedResponseData.movie
        viewModel.timeLinePosition = position
        viewModel.toWatchList(feedResponseData.movie!!.id)
        feedResponseData.user?.let {
            if (it.id == localStorage.userId)
                adapter.notifyItemChanged(position)
        }

    }

    override fun onShareMovieClick(movieLink: String?) {
        movieLink?.let {
            shareMovieLink(it)
        }
    }

    /**
     * The fragment is passed as the listener, so the dialog's result arrives in the
     * onStartDiscussionClick overload that takes a description.
     */
    override fun onStartDiscussionClick(movie: Movie, position: Int) {
        StartDiscussionDialog().showDialog(childFragmentManager, movie, this, position)
    }

    /**
     * Blocks the post's author unless that author is the local profile user. A post without a user
     * does nothing. The outcome is shown by the blockUserState observer.
     */
    override fun onReportClick(feedResponseData: FeedResponseData, position: Int) {
        if (feedResponseData.user?.id != profileViewModel.localUser?.id){
            feedResponseData.user?.let {
                profileViewModel.blockUser(it.id)
            }
        }

    }

    override fun onSharePostClick(feedResponseData: FeedResponseData, position: Int) {
        shareLink(feedResponseData)
        eventsTracker.sendEvent("feed_card_share")
    }

    /**
     * The isInitialized check is needed because the adapter is assigned only in onFragmentCreated,
     * which may not have run before destruction. Every ad in the adapter's list is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (this::adapter.isInitialized && !adapter.nativeAdsList.isNullOrEmpty()) {
            for (ad in adapter.nativeAdsList) {
                ad.destroy()
            }
        }
    }


    /**
     * position is force-unwrapped, so the rate dialog must have been opened with a row position.
     * The movie is stored first so the ratedState observer can rebind the row.
     */
    override fun onRateItClick(
        description: String,
        rating: Double,
        movie: Movie,
        isFacebookPostChecked: Boolean,
        position: Int?,
        rateContainsSpoilers: Boolean
    ) {
        viewModel.movie.value = movie


        viewModel.rateIt(
            description,
            rating,
            movie.id,
            position!!,
            rateContainsSpoilers
        )
        // The share callback is registered on the dialog before show, so the share result is
        // handled by facebookViewModel through onActivityResult.
        if (isFacebookPostChecked) {
            ShareDialog(this).apply {
                facebookViewModel.registerShareCallback(this)
            }.also {
                it.show(createContent(description, rating, movie))
            }
        }

    }

    /**
     * The quote joins a fixed link, the movie title, the rating over 5 and the user's text. For a
     * rating of 4.5 it reads "My Raters Rating: 4.5/5". The poster address is used as the content
     * URL.
     */
    private fun createContent(description: String, rating: Double, movie: Movie): ShareLinkContent {
        return ShareLinkContent.Builder().setQuote(
            "https://app.example/ \n\n " +
                    "${movie.title} \n My Raters Rating: $rating/5 \n\n ${description}"
        ).setShareHashtag(ShareHashtag.Builder().setHashtag("RatersApp").build())
            .setContentUrl(Uri.parse(movie.poster)).build()
    }

    /**
     * Passes activity results on to facebookViewModel, which handles the Facebook share dialog's
     * result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        facebookViewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    /**
     * A missing position becomes 0. Navigation to the new discussion happens later, in the
     * startedDiscussionState observer.
     */
    override fun onStartDiscussionClick(
        description: String,
        movie: Movie,
        isFacebookPostChecked: Boolean,
        position: Int?,
        discussionContainsSpoilers: Boolean
    ) {
        viewModel.startDiscussion(
            description = description,
            movie = movie,
            position = position ?: 0,
            containsSpoilers = discussionContainsSpoilers
        )
    }

}
