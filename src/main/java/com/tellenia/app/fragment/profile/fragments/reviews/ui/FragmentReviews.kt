/*
 * Shows a profile user's reviews as a paged timeline list and sends each row action into rating,
 * to-watch, discussion, share and report flows. onFragmentCreated connects the adapter's callbacks
 * to a ReviewsDelegate, which is handed this fragment as its listener, so delegate actions come
 * back into the override methods below. Those methods store the chosen movie in the shared
 * MovieViewModel and start a request. Observers on that view model's like, rated, to-watch and
 * discussion states then rebind the row at timeLinePosition, save and show a new user status
 * level, or open the comments screen. The list loads once per view, when the parent profile's user
 * first arrives and is not blocked.
 */
package com.tellenia.app.fragment.profile.fragments.reviews.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.tellenia.app.R
import com.tellenia.app.base.fragment.BaseFragment
import com.tellenia.app.base.getResults
import com.tellenia.app.databinding.FragmentReviewsBinding
import com.tellenia.app.dialog.OnBottomSheetClickListener
import com.tellenia.app.dialog.OnRateItClick
import com.tellenia.app.dialog.OnStartDiscussionClickListener
import com.tellenia.app.dialog.RateItDialog
import com.tellenia.app.dialog.StartDiscussionDialog
import com.tellenia.app.facebook.FacebookViewModel
import com.tellenia.app.fragment.movie.presentation.MovieViewModel
import com.tellenia.app.fragment.profile.fragments.reviews.vm.FragmentReviewsViewModel
import com.tellenia.app.fragment.profile.vm.ProfileViewModel
import com.tellenia.app.fragment.timeline.ui.bindRateState
import com.tellenia.app.fragment.timeline.ui.bindWatchState
import com.tellenia.app.fragment.friends.OnUserSelected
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
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.app.network.responses.Movie
import com.tellenia.app.network.responses.MyRating
import com.tellenia.app.network.responses.RatersUserModel
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.shareLink
import com.tellenia.app.platform.visible
import com.tellenia.app.view.AppBar
import com.tellenia.app.base.ViewState
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Serves as the listener for the bottom sheet, the rate dialog, the start-discussion dialog and
 * pull-to-refresh, so those components call back into this fragment.
 */
class FragmentReviews : BaseFragment<FragmentReviewsBinding>(FragmentReviewsBinding::inflate),
    OnBottomSheetClickListener, OnRateItClick, SwipeRefreshLayout.OnRefreshListener,
    OnStartDiscussionClickListener {

    /**
     * Shared with the hosting activity and built with a null parameter; the observers below read
     * back the movie, feed and timeLinePosition kept in this view model.
     */
    private val viewModel: MovieViewModel by sharedViewModel(
        parameters = { parametersOf(null) })
    private val likeViewModel: LikeViewModel by viewModel { parametersOf(this) }
    private val facebookViewModel: FacebookViewModel by viewModel { parametersOf(this) }
    /**
     * With no arguments the parameter is null, and with arguments that lack the key it is -1;
     * setupReviewsList later overwrites the view model's id with the profile user's id.
     */
    private val reviewsViewModel: FragmentReviewsViewModel by viewModel {
        parametersOf(arguments?.getLong("id", -1))
    }
    /**
     * Read from the parent fragment, so it sees the same user that the profile screen loads; lazy,
     * so the parent is only looked up on first use.
     */
    private val parentProfileViewModel: ProfileViewModel by lazy { requireParentFragment().getViewModel() }
    /**
     * A separate instance from the parent's, used here only to save a changed user status.
     */
    private val profileViewModel: ProfileViewModel by viewModel()
    /**
     * Uses the language part of the stored locale, for example "en-US" becomes "en", and falls
     * back to "en" when no locale is stored; this is read once, when the fragment is constructed.
     */
    private val adapter = TimelineListAdapter(
        currentLang = localStorage.locale?.substringBefore("-") ?: "en"
    )

    /**
     * Keeps setupReviewsList from loading again and adding a second list observer when the parent
     * user is emitted more than once.
     */
    private var reviewsInitialized = false

    private var reviewsDelegate: ReviewsDelegate? = null
    override fun appBarMode(): AppBar.AppBarEnum {
        return AppBar.AppBarEnum.NONE
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        // A recreated view needs its own list observer, so the guard is cleared for each new view.
        reviewsInitialized = false
        // The fragment is passed twice, for the delegate's two listener roles, so delegate actions
        // end up in this fragment's override methods.
        reviewsDelegate = ReviewsDelegate(
            requireContext(),
            viewModel,
            likeViewModel,
            adapter,
            findNavController(),
            parentFragmentManager,
            reviewsViewModel,
            this,
            this
        )
        // Turning off change animations lets notifyItemChanged rebind a row in place; the cast
        // throws if the list has no SimpleItemAnimator.
        val item = viewBinding.timelineList.itemAnimator as SimpleItemAnimator
        item.supportsChangeAnimations = false
        adapter.onCommentClickListener = object : OnCommentClickListener {
            override fun onCommentClick(feedItem: FeedResponseData) {
                reviewsDelegate?.onCommentClick(feedItem)
            }
        }
        adapter.onShowLikesClickListAdapter = object : OnShowLikesClickListener {
            override fun onShowLikesClick(feedItem: FeedResponseData) {
                reviewsDelegate?.onShowLikesClick(feedItem)
            }
        }
        adapter.onLikeClick = object : OnLikeClickListener {
            override fun onLikeClick(feedItem: FeedResponseData, position: Int) {
                reviewsDelegate?.onLikeClick(feedItem, position)
            }
        }
        adapter.onMovieClick = object : OnMoviePostClick {
            override fun onMoviePostClick(movie: Movie, position: Int, postType: String) {
                reviewsDelegate?.onMovieClick(movie)
            }
        }
        adapter.onRateSheetOpen = object : OnBottomSheetOpen {
            override fun onBottomSheet(position: Int, feed: FeedResponseData) {
                reviewsDelegate?.onRateBottomSheet(position, feed)
            }
        }
        adapter.onWatchSheetOpen = object : OnBottomSheetOpen {
            override fun onBottomSheet(position: Int, feed: FeedResponseData) {
                reviewsDelegate?.onToWatchBottomSheet(position, feed)
            }
        }
        adapter.onUserClick = object : OnUserSelected {
            override fun onUserSelected(user: RatersUserModel) {
                reviewsDelegate?.onUserSelected(user)
            }
        }
        adapter.onBottomSheetOpen = object : OnBottomSheetOpen {
            override fun onBottomSheet(position: Int, feed: FeedResponseData) {
                reviewsDelegate?.onBottomSheet(position, feed)
            }
        }
        adapter.onMoreActionsSheetOpen = object : OnBottomSheetOpen {
            override fun onBottomSheet(position: Int, feed: FeedResponseData) {
                reviewsDelegate?.onMoreActionsBottomSheet(position, feed)
            }
        }
        adapter.onShowTranslationSettingsClick = object : OnShowTranslationSettingsClick {
            override fun onShowTranslationSettingsClick() {
                reviewsDelegate?.onShowTranslationSettingsClick()
            }
        }
        // A click without a movie is ignored.
        adapter.onRatedFollowersClick = object : OnRatedFollowersClick {
            override fun onRatedFollowersClick(movie: Movie?) {
                movie?.let {
                    reviewsDelegate?.onFollowingsRatedClick(it)
                }
            }
        }

        adapter.onRateMovieClick = object : OnRateMovieButtonClick {
            override fun onRateMovieClick(position: Int, feed: FeedResponseData) {
                reviewsDelegate?.onAddRatingClick(feed, position)
            }
        }
        adapter.onAddToWatchMovieButtonClick = object : OnAddToWatchMovieButtonClick {
            override fun onAddToWatchMovieClick(position: Int, feed: FeedResponseData) {
                reviewsDelegate?.onAddToWatch(feed, position)
            }
        }
        viewBinding.timelineList.adapter = adapter
        // Rebinds only the row at timeLinePosition, and only once a result exists and the adapter
        // is attached.
        viewModel.likeStatus.observe(viewLifecycleOwner) {
            val results = it.getResults()
            if (results != null && viewBinding.timelineList.adapter != null) {
                viewBinding.timelineList.adapter?.notifyItemChanged(viewModel.timeLinePosition)
            }
        }
        // The result's position is replaced with timeLinePosition before binding. Throws if no
        // user is signed in; the feed author id becomes -1 when no feed is set.
        viewModel.ratedState.observe(viewLifecycleOwner) {
            it?.getResults()?.let { bind ->
                viewBinding.timelineList.bindRateState(
                    bind.copy(first = viewModel.timeLinePosition),
                    viewModel.movie.value,
                    localStorage.user!!.id,
                    viewModel.feed.value?.user?.id ?: -1L
                )
                // The share flag is cleared before sharing, so a later emission of the same state
                // does not share the link again.
                if (bind.second?.refUrl != null && localStorage.isShareChecked) {
                    localStorage.isShareChecked = false
                    shareLink(requireContext(), bind.second?.refUrl)
                }
                // The status is saved with isNewLevel set to false so it is not shown again, and
                // then the new level dialog appears.
                if (bind.second?.userStatus?.isNewLevel == true) {
                    bind.second?.userStatus?.let { newStatus ->
                        profileViewModel.saveUserStatus(
                            newStatus.copy(
                                isNewLevel = false
                            )
                        )
                        showNewStatusDialog(newStatus)
                    }
                }
            }
        }

        viewModel.toWatchState.observe(viewLifecycleOwner) {
            it?.getResults()?.let { bind ->
                viewBinding.timelineList.bindWatchState(
                    bind.copy(first = viewModel.timeLinePosition),
                    viewModel.movie.value,
                    localStorage.user!!.id,
                    viewModel.feed.value?.user?.id ?: -1L
                )
                if (bind.second?.userStatus?.isNewLevel == true) {
                    bind.second?.userStatus?.let { newStatus ->
                        profileViewModel.saveUserStatus(
                            newStatus.copy(
                                isNewLevel = false
                            )
                        )
                        showNewStatusDialog(newStatus)
                    }
                }
            }
        }

        // A null value leaves both views as they are. The empty text is the own-ratings message
        // when the signed-in user is the author and the generic one otherwise.
        reviewsViewModel.zeroPost.observe(viewLifecycleOwner) {
            if (it == true) {
                viewBinding.timelineList.gone()
                viewBinding.noReviews.text =
                    if (localStorage.user?.id == reviewsViewModel.getAuthorUserId())
                        getString(R.string.EmptyScreen_Ratings2)
                    else
                        getString(R.string.Movie_Reviews_NoAny)
                viewBinding.noReviews.visible()
            } else if (it == false) {
                viewBinding.timelineList.visible()
                viewBinding.noReviews.gone()
            }
        }

        // For a blocked user the list is never set up, so neither the list nor the empty message
        // is changed.
        parentProfileViewModel.user.observe(viewLifecycleOwner) {
            if (!it.isBlocked) {
                setupReviewsList(it.id)
            }
        }

        // Opens the comments screen only when the request succeeded and returned a discussion id.
        // A new status level is not shown here; it is passed on through the is_new_level argument.
        // Other states are only logged.
        viewModel.startedDiscussionState.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Result -> {
                    val result = it.results.second
                    if (result?.success == true && result.discussionId != null) {
                        var isNewStatus = false
                        if (result.userStatus?.isNewLevel == true) {
                            isNewStatus = true
                            result.userStatus?.let { newStatus ->
                                profileViewModel.saveUserStatus(
                                    newStatus.copy(
                                        isNewLevel = false
                                    )
                                )
                            }
                        }
                        findNavController().navigate(
                            R.id.action_profileFragment_to_fragmentComments,
                            bundleOf(
                                "id" to (result.discussionId ?: -1L),
                                "type" to "discussion",
                                "is_new_level" to isNewStatus
                            )
                        )
                    }
                }
                is ViewState.Error -> {
                    showMessage()
                }
                else ->
                    Log.e("APP_LOG", "Default result -> $it")
            }
        }
        viewBinding.refreshLayout.setOnRefreshListener(this)
    }

    /**
     * Every emission stops the refresh indicator. An empty list sets zeroPost to true without
     * submitting anything, so the adapter keeps its previous rows behind the empty message.
     */
    private fun setupReviewsList(userId: Long) {
        if (!reviewsInitialized) {
            reviewsViewModel.id = userId
            reviewsViewModel.loadOwnReviews()
            reviewsViewModel.ownReviewsList.observe(viewLifecycleOwner) {
                viewBinding.refreshLayout.isRefreshing = false
                val pagedList = if (it.size > 0) it else null
                pagedList?.let { list ->
                    adapter.submitList(list)
                    reviewsViewModel.zeroPost.value = false
                } ?: run {
                    reviewsViewModel.zeroPost.value = true
                }
            }
            reviewsInitialized = true
        }
    }

    override fun onRefresh() {
        // Invalidating the data source makes the paged list reload from the first page. If no list
        // has loaded yet, nothing reloads. The list's observer stops the refresh indicator once
        // the reloaded list arrives.
        reviewsViewModel.ownReviewsList.value?.dataSource?.invalidate()
    }

    override fun onRemoveRatingClick(feedResponseData: FeedResponseData?, position: Int) {
        // The row goes only when the rated state's observer reloads the list.
        viewModel.movie.value = feedResponseData?.movie
        // Throws if the feed item has no movie.
        viewModel.removeRating(feedResponseData?.movie!!, position)
        adapter.notifyItemChanged(position)
    }

    override fun onAddRatingClick(feedResponseData: FeedResponseData, position: Int) {
        viewModel.movie.value = feedResponseData.movie
        RateItDialog().showDialog(
            parentFragmentManager,
            feedResponseData.movie!!,
            this,
            position
        )
    }

    /**
     * Fills my_rating from the post's own description and rating so the dialog opens with the
     * current values; this changes the feed item's movie in place and throws if there is no movie.
     */
    override fun onEditRatingClick(feedResponseData: FeedResponseData, position: Int) {
        feedResponseData.movie!!.my_rating =
            MyRating(
                0L,
                feedResponseData.description,
                feedResponseData.rating,
                "0"
            )
        viewModel.movie.value = feedResponseData.movie
        RateItDialog().showDialog(
            parentFragmentManager,
            feedResponseData.movie!!,
            this,
            position
        )
    }

    /**
     * Setting the movie first lets the to-watch observer bind the right movie; onRemoveToWatch
     * makes the same toWatchList call.
     */
    override fun onAddToWatch(feedResponseData: FeedResponseData, position: Int) {
        viewModel.movie.value = feedResponseData.movie
        viewModel.toWatchList(feedResponseData.movie!!.id)
    }

    override fun onRemoveToWatch(feedResponseData: FeedResponseData, position: Int) {
        viewModel.movie.value = feedResponseData.movie
        viewModel.toWatchList(feedResponseData.movie!!.id)
        // Only the signed-in user's own post is refreshed here; the to-watch state's observer then
        // reloads the list without it. Throws if the post has no user or no one is signed in.
        if (feedResponseData.user!!.id == localStorage.user?.id!!) {
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * A null link is ignored.
     */
    override fun onShareMovieClick(movieLink: String?) {
        movieLink?.let { shareMovieLink(it) }
    }

    override fun onStartDiscussionClick(movie: Movie, position: Int) {
        StartDiscussionDialog().showDialog(childFragmentManager, movie, this, position)
    }

    /**
     * Opens an email whose subject carries the post id and whose body carries the signed-in
     * username.
     */
    override fun onReportClick(feedResponseData: FeedResponseData, position: Int) {
        sendEmail(
            arrayOf("contact@rating-app.example"),
            getString(R.string.Action_ReportTopic, feedResponseData.id),
            getString(R.string.Action_ReportContent, localStorage.user?.username)
        )
    }

    override fun onSharePostClick(feedResponseData: FeedResponseData, position: Int) {
        shareLink(feedResponseData)
    }

    /**
     * Called by RateItDialog. The movie is stored before rateIt so the rated state observer binds
     * it. The optional share dialog opens right away and does not wait for the rating result.
     */
    override fun onRateItClick(
        description: String,
        rating: Double,
        movie: Movie,
        isFacebookPostChecked: Boolean,
        position: Int?,
        rateContainsSpoilers: Boolean
    ) {
        viewModel.apply {
            this.movie.value = movie
            rateIt(
                description,
                rating,
                movie.id,
                0,
                rateContainsSpoilers
            )
            // The callback is registered before show so the dialog's outcome reaches
            // facebookViewModel through onActivityResult.
            if (isFacebookPostChecked) {
                val shareDialog = ShareDialog(this@FragmentReviews)
                facebookViewModel.registerShareCallback(shareDialog)
                shareDialog.show(createContent(description, rating, movie))
            }
        }
    }

    /**
     * Builds the share quote from the movie title, the rating out of 5 and the comment; a rating
     * of 4.5 reads "4.5/5". The poster string is used as the content URL.
     */
    private fun createContent(
        comment: String, rating: Double, movie: Movie
    ): ShareLinkContent = ShareLinkContent.Builder()
        .setQuote("https://rating-app.example/ \n\n " + movie.title + " \n My Raters Rating: $rating/5 \n\n $comment")
        .setShareHashtag(
            ShareHashtag.Builder()
                .setHashtag("RatersApp")
                .build()
        )
        .setContentUrl(Uri.parse(movie.poster))
        .build()


    /**
     * Passes activity results on so the share callback registered in onRateItClick gets the
     * dialog's outcome.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        facebookViewModel.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Passes pause events to the shared movie view model.
     */
    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    /**
     * Called by StartDiscussionDialog; a null position becomes 0. The result comes back through
     * the startedDiscussionState observer.
     */
    override fun onStartDiscussionClick(
        description: String,
        movie: Movie,
        isFacebookPostChecked: Boolean,
        position: Int?,
        discussionContainsSpoilers: Boolean
    ) {
        viewModel.startDiscussion(description, movie, position ?: 0, discussionContainsSpoilers)
    }

    override fun getAppBarTitle(): String = ""

    override fun getLayoutId(): Int = R.layout.fragment_reviews

    companion object {
        /**
         * A null id leaves the arguments unset, so the reviews view model's parameter resolves to
         * null.
         */
        fun getInstance(id: Long?) = FragmentReviews().apply {
            id?.let {
                arguments = Bundle().apply {
                    putLong("id", it)
                }
            }
        }
    }
}
