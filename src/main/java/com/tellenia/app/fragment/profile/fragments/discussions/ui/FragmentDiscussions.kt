/*
 * Shows the posts of the profile being viewed as a timeline list inside a profile tab, with the
 * actions of liking, rating, adding to the watch list, reporting and sharing. Loading is gated by
 * the parent profile: its user sets the id on discussionsViewModel and, unless blocked, raises
 * dataInitialized, which runs setupDiscussionsList to load and observe ownPostsList, whose size
 * then flips zeroPost between the list and the empty text. Row clicks go from the adapter to
 * DiscussionsDelegate, and dialog callbacks come back here. These callbacks write the movie into
 * the shared MovieViewModel before asking it to rate or change the watch list. Its ratedState and
 * toWatchState results are then bound back into the row at timeLinePosition.
 */
package com.tellenia.app.fragment.profile.fragments.discussions.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.tellenia.app.R
import com.tellenia.app.base.fragment.BaseFragment
import com.tellenia.app.base.results
import com.tellenia.app.databinding.FragmentDiscussionsBinding
import com.tellenia.app.dialog.OnBottomSheetClickListener
import com.tellenia.app.dialog.OnRateItClick
import com.tellenia.app.dialog.RateItDialog
import com.tellenia.app.facebook.FacebookViewModel
import com.tellenia.app.fragment.movie.presentation.MovieViewModel
import com.tellenia.app.fragment.profile.fragments.discussions.vm.FragmentDiscussionsViewModel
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
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FragmentDiscussions : BaseFragment<FragmentDiscussionsBinding>(FragmentDiscussionsBinding::inflate),
    OnBottomSheetClickListener, OnRateItClick,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * The fragment itself is passed to Koin as the constructor parameter.
     */
    private val likeViewModel: LikeViewModel by viewModel { parametersOf(this) }
    private lateinit var adapter: TimelineListAdapter
    /**
     * Built in onFragmentCreated; every adapter listener calls it with ?. so a click before that
     * does nothing.
     */
    var discussionsDelegate: DiscussionsDelegate? = null

    private var discussionsInitialized = false

    private val facebookViewModel: FacebookViewModel by viewModel { parametersOf(this) }
    /**
     * Gets the "id" argument as its parameter: null when getInstance got a null id (no arguments
     * at all), -1 if a bundle exists without the key; the parent user's id replaces it later in
     * onFragmentCreated.
     */
    private val discussionsViewModel: FragmentDiscussionsViewModel by viewModel{ parametersOf(arguments?.getLong("id",-1)) }
    /**
     * Lazy, so the parent fragment is looked up on first use in onFragmentCreated;
     * requireParentFragment throws if this fragment is not nested.
     */
    private val parentProfileViewModel: ProfileViewModel by lazy{ requireParentFragment().getViewModel<ProfileViewModel>() }

    /**
     * Activity-scoped through sharedViewModel, so movie, feed and timeLinePosition are the same
     * instance other fragments of the activity see.
     */
    private val viewModel: MovieViewModel by sharedViewModel { parametersOf(null) }
    /**
     * A separate instance from parentProfileViewModel, used here only to save the user status
     * after a new level.
     */
    private val profileViewModel: ProfileViewModel by viewModel { parametersOf(null) }

    companion object {
        /**
         * A null id leaves arguments unset rather than storing a placeholder.
         */
        fun getInstance(id: Long?): FragmentDiscussions {
            return FragmentDiscussions().apply {
                id?.let {
                    arguments = Bundle().apply {
                        putLong("id",it)
                    }
                }
            }
        }
    }

    /**
     * No app bar and an empty title, since the fragment sits inside the profile screen.
     */
    override fun appBarMode(): AppBar.AppBarEnum {
        return AppBar.AppBarEnum.NONE
    }

    override fun getAppBarTitle(): String {
        return ""
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_discussions
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)

        // Keeps only the language part of the stored locale, e.g. "pt-BR" gives "pt"; a locale
        // without "-" is used whole and a null locale falls back to "en".
        adapter = TimelineListAdapter(
            localStorage.locale?.substringBefore("-") ?: "en"
        )

        // The delegate gets the shared movie model, the like model, this adapter and navigation;
        // the fragment is passed for both of the last two parameters.
        discussionsDelegate = DiscussionsDelegate(
            requireContext(),
            viewModel,
            likeViewModel,
            adapter,
            findNavController(),
            parentFragmentManager,
            discussionsViewModel,
            this@FragmentDiscussions,
            this)

        (viewBinding.timelineList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false

        // Each listener below only forwards to the delegate, so the delegate owns what a row click
        // does.
        viewBinding.timelineList.adapter = adapter
        adapter.onCommentClickListener = object : OnCommentClickListener {
            override fun onCommentClick(feedItem: FeedResponseData) {
                discussionsDelegate?.onCommentClick(feedItem)
            }
        }
        adapter.onShowLikesClickListAdapter = object : OnShowLikesClickListener {
            override fun onShowLikesClick(feedItem: FeedResponseData) {
                discussionsDelegate?.onShowLikesClick(feedItem)
            }
        }
        adapter.onLikeClick = object : OnLikeClickListener {
            override fun onLikeClick(feedItem: FeedResponseData, position: Int) {
                discussionsDelegate?.onLikeClick(feedItem, position)
            }
        }
        // Only the movie is used; position and postType are dropped.
        adapter.onMovieClick = object : OnMoviePostClick {
            override fun onMoviePostClick(movie: Movie, position: Int, postType: String) {
                discussionsDelegate?.onMovieClick(movie)
            }
        }
        adapter.onRateSheetOpen = object : OnBottomSheetOpen {
            override fun onBottomSheet(position: Int, feed: FeedResponseData) {
                discussionsDelegate?.onRateBottomSheet(position, feed)
            }
        }
        adapter.onWatchSheetOpen = object : OnBottomSheetOpen {
            override fun onBottomSheet(position: Int, feed: FeedResponseData) {
                discussionsDelegate?.onToWatchBottomSheet(position, feed)
            }
        }
        adapter.onUserClick = object : OnUserSelected {
            override fun onUserSelected(user: RatersUserModel) {
                discussionsDelegate?.onUserSelected(user)
            }
        }
        adapter.onBottomSheetOpen = object : OnBottomSheetOpen {
            override fun onBottomSheet(position: Int, feed: FeedResponseData) {
                discussionsDelegate?.onBottomSheet(position, feed)
            }
        }
        adapter.onMoreActionsSheetOpen = object : OnBottomSheetOpen {
            override fun onBottomSheet(position: Int, feed: FeedResponseData) {
                discussionsDelegate?.onMoreActionsBottomSheet(position, feed)
            }
        }
        adapter.onShowTranslationSettingsClick = object : OnShowTranslationSettingsClick {
            override fun onShowTranslationSettingsClick() {
                discussionsDelegate?.onShowTranslationSettingsClick()
            }
        }
        // A row without a movie gives a click that is ignored.
        adapter.onRatedFollowersClick = object : OnRatedFollowersClick {
            override fun onRatedFollowersClick(movie: Movie?) {
                movie?.let {
                    discussionsDelegate?.onFollowingsRatedClick(it)
                }
            }
        }
        // The delegate takes the feed before the position, the reverse of the adapter callback.
        adapter.onRateMovieClick = object : OnRateMovieButtonClick {
            override fun onRateMovieClick(position: Int, feed: FeedResponseData) {
                discussionsDelegate?.onAddRatingClick(feed, position)
            }
        }
        adapter.onAddToWatchMovieButtonClick = object : OnAddToWatchMovieButtonClick {
            override fun onAddToWatchMovieClick(position: Int, feed: FeedResponseData) {
                discussionsDelegate?.onAddToWatch(feed, position)
            }
        }

        // Only the row at the shared timeLinePosition is redrawn, and only when the like result
        // has data and the list still has an adapter.
        viewModel.likeStatus.observe(viewLifecycleOwner, {
            if (it.results != null && viewBinding.timelineList.adapter != null)
                (viewBinding.timelineList.adapter as TimelineListAdapter).notifyItemChanged(
                    viewModel.timeLinePosition
                )
        })

        // The result's first value is replaced by the shared timeLinePosition, so the row that is
        // rebound is the one stored in the view model, with the movie from viewModel.movie;
        // localStorage.user!! throws if no user is stored, and a feed without a user passes -1.
        viewModel.ratedState.observe(viewLifecycleOwner, { ratedState ->
            ratedState?.results?.copy(first = viewModel.timeLinePosition)?.apply {
                viewBinding.timelineList.bindRateState(
                    this,
                    viewModel.movie.value,
                    localStorage.user!!.id,
                    viewModel.feed.value?.user?.id ?: -1L
                )
                // The share flag is cleared before sharing, so a later rating result does not
                // share again unless the flag is set anew.
                if (second?.refUrl != null && localStorage.isShareChecked) {
                    localStorage.isShareChecked = false
                    shareLink(requireContext(), second?.refUrl)
                }

                // The status is saved with isNewLevel false before the dialog opens, so the stored
                // status no longer flags the level as new.
                if (second?.userStatus?.isNewLevel == true) {
                    second?.userStatus?.let {
                        profileViewModel.saveUserStatus(it.copy(isNewLevel = false))
                        showNewStatusDialog(it)
                    }
                }
            }
        })

        // Same handling as ratedState, but for watch list results and without the share step.
        viewModel.toWatchState.observe(viewLifecycleOwner, { towatchState ->
            towatchState?.results?.copy(
                first = viewModel.timeLinePosition
            )?.apply {
                viewBinding.timelineList.bindWatchState(
                    this,
                    viewModel.movie.value,
                    localStorage.user!!.id,
                    viewModel.feed.value?.user?.id ?: -1L
                )
                if (second?.userStatus?.isNewLevel == true) {
                    second?.userStatus?.let {
                        profileViewModel.saveUserStatus(it.copy(isNewLevel = false))
                        showNewStatusDialog(it)
                    }
                }
            }
        })

        // A null value matches neither branch and leaves both views as they are.
        discussionsViewModel.zeroPost.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                viewBinding.timelineList.gone()
                viewBinding.noReviews.text = getString(R.string.EmptyScreen_Discussions)
                viewBinding.noReviews.visible()
            } else if (it == false) {
                viewBinding.timelineList.visible()
                viewBinding.noReviews.gone()
            }
        })

        // Each user emission overwrites the id passed at creation with the shown profile's id.
        parentProfileViewModel.user.observe(viewLifecycleOwner, Observer {
            discussionsViewModel.id = it.id

            //Load discussions data only if user is not blocked from seeing profile
            if (!it.isBlocked) discussionsViewModel.setDataInitialized()
        })
        // Only a true value starts loading; false does nothing.
        discussionsViewModel.dataInitialized.observe(viewLifecycleOwner, {
            if(it) {
                setupDiscussionsList()
            }
        })

        // Pull-to-refresh calls onRefresh on this fragment.
        viewBinding.refreshLayout.setOnRefreshListener(this)
    }

    /**
     * Loading is started before the list is observed, and the observer is bound to the view
     * lifecycle.
     */
    private fun setupDiscussionsList(){
        discussionsViewModel.loadDiscussions()
        discussionsViewModel.ownPostsList.observe(viewLifecycleOwner, Observer {
            // The spinner stops on every emission, empty or not.
            viewBinding.refreshLayout.isRefreshing = false
            // An empty list is not submitted, so the adapter keeps its earlier rows while zeroPost
            // hides them.
            if (it.size > 0) {
                adapter.submitList(it)
                discussionsViewModel.zeroPost.value = false

            } else {
                discussionsViewModel.zeroPost.value = true

            }
        })

        // Set once the list observer is in place.
        discussionsInitialized = true
    }

    override fun onRefresh() {
        // Invalidating the paged data source makes ownPostsList emit a new list. The list's
        // observer clears the spinner whenever ownPostsList emits.
        discussionsViewModel.ownPostsList.value?.dataSource?.invalidate()
    }

    override fun onRemoveRatingClick(feedResponseData: FeedResponseData?, position: Int) {
        // This throws if feedResponseData or its movie is null. The row goes only when the rated
        // state's observer reloads the list.
        viewModel.movie.value = feedResponseData?.movie
        viewModel.removeRating(feedResponseData?.movie!!, position)
        // Redraws the tapped row at once instead of waiting for the result.
        adapter.notifyItemChanged(position)
    }

    /**
     * The movie is stored first because the ratedState observer binds viewModel.movie; the
     * dialog's result comes back through onRateItClick, and a post without a movie throws here.
     */
    override fun onAddRatingClick(feedResponseData: FeedResponseData, position: Int) {
        viewModel.movie.value = feedResponseData.movie
        RateItDialog().showDialog(parentFragmentManager, feedResponseData.movie!!, this, position)
    }

    override fun onStartDiscussionClick(movie: Movie, position: Int) {
    }

    /**
     * The dialog is prefilled with the post's text and rating by setting my_rating on the post's
     * own movie object, which is the same instance held in the list item.
     */
    override fun onEditRatingClick(feedResponseData: FeedResponseData, position: Int) {
        var movie = feedResponseData.movie!!
        movie.my_rating =
            MyRating(0, feedResponseData.description, feedResponseData.rating, "0")

        viewModel.movie.value = movie
        RateItDialog().showDialog(parentFragmentManager, movie, this, position)
    }

    /**
     * Builds a report email whose subject holds the post id and whose body holds the signed-in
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
     * The movie is stored first because the toWatchState observer binds viewModel.movie; a post
     * without a movie throws.
     */
    override fun onAddToWatch(feedResponseData: FeedResponseData, position: Int) {
        viewModel.movie.value = feedResponseData.movie
        viewModel.toWatchList(feedResponseData.movie!!.id)
    }

    /**
     * Makes the same view model call as onAddToWatch; only the row refresh below differs.
     */
    override fun onRemoveToWatch(feedResponseData: FeedResponseData, position: Int) {
        viewModel.movie.value = feedResponseData.movie
        viewModel.toWatchList(feedResponseData.movie!!.id)
        // Only the signed-in user's own post is refreshed here; the to-watch state's observer then
        // reloads the list without it. This throws if either user is null.
        if (feedResponseData.user!!.id == localStorage.user?.id!!) {
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * A null link is ignored.
     */
    override fun onShareMovieClick(movieLink: String?) {
        if (movieLink != null) shareMovieLink(movieLink)
    }

    override fun onRateItClick(
        description: String,
        rating: Double,
        movie: Movie,
        isFacebookPostChecked: Boolean,
        position: Int?,
        rateContainsSpoilers: Boolean
    ) {

        // The movie is stored before rating so the ratedState observer binds the right movie.
        viewModel.movie.value = movie
        viewModel.rateIt(description, rating, movie.id, 0, rateContainsSpoilers)

        // A new ShareDialog is made on each rating, with the callback registered before show so
        // its result, routed through onActivityResult, reaches facebookViewModel.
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
        // The quote stacks a link, the movie title, the rating out of 5 and the review, e.g. a
        // rating of 4.5 shows as "4.5/5"; the poster address becomes the content URL.
        return ShareLinkContent.Builder()
            .setQuote("https://movieapp.example/ \n\n ${movie.title} \n My Raters Rating: ${rating}/5 \n\n $description")
            .setShareHashtag(
                ShareHashtag.Builder()
                    .setHashtag("RatersApp")
                    .build()
            )
            .setContentUrl(Uri.parse(movie.poster))
            .build()
    }

    /**
     * Forwarding here is what lets the Facebook share callback see the dialog's result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        facebookViewModel.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Lets the shared movie model react when this fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

}
