/*
 * Builds the comment thread screen by joining a one-row header adapter and a comments adapter in a
 * ConcatAdapter, then hands taps to a CommentDelegate that acts through the view models. Results
 * come back as LiveData: the comments view model drives both lists, the shared MovieViewModel
 * reports header actions such as ratings and watch list changes, and the like and people view
 * models cover comment likes and '@' suggestions. Before a movie action starts, the post's movie
 * is stored in movieViewModel.movie, which the result observers read to update the header. The
 * delegate is built after the adapters' listeners are set, so those listeners reach it only
 * through a nullable reference.
 */
package com.tellenia.app.fragment.comments

import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.tellenia.app.R
import com.tellenia.app.base.ViewState
import com.tellenia.app.base.fragment.BaseFragment
import com.tellenia.app.base.getResults
import com.tellenia.app.databinding.FragmentCommentsBinding
import com.tellenia.app.dialog.InformationDialog
import com.tellenia.app.dialog.OnBottomSheetClickListener
import com.tellenia.app.dialog.OnRateItClick
import com.tellenia.app.dialog.OnStartDiscussionClickListener
import com.tellenia.app.dialog.RateItDialog
import com.tellenia.app.dialog.StartDiscussionDialog
import com.tellenia.app.dialog.base.OnCommentBottomSheetClickListener
import com.tellenia.app.fragment.movie.MovieToWatchAdapter
import com.tellenia.app.fragment.movie.presentation.MovieViewModel
import com.tellenia.app.fragment.profile.vm.ProfileViewModel
import com.tellenia.app.fragment.search.people.vm.PeopleViewModel
import com.tellenia.app.fragment.timeline.ui.list.OnAddToWatchMovieButtonClick
import com.tellenia.app.fragment.timeline.ui.list.OnBottomSheetOpen
import com.tellenia.app.fragment.timeline.ui.list.OnLikeClickListener
import com.tellenia.app.fragment.timeline.ui.list.OnMovieClick
import com.tellenia.app.fragment.timeline.ui.list.OnRateMovieButtonClick
import com.tellenia.app.fragment.timeline.ui.list.OnRatedFollowersClick
import com.tellenia.app.fragment.timeline.ui.list.OnShowLikesClickListener
import com.tellenia.app.likes.LikeViewModel
import com.tellenia.app.network.responses.CommentResponse
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.app.network.responses.Movie
import com.tellenia.app.network.responses.MyRating
import com.tellenia.app.network.responses.TagUser
import com.tellenia.app.platform.shareLink
import com.tellenia.app.view.AppBar
import com.tellenia.app.view.TimelineUserView
import com.tellenia.app.view.autocomplete.Autocomplete
import com.tellenia.app.view.autocomplete.AutocompleteCallback
import com.tellenia.app.view.autocomplete.CharPolicy
import com.tellenia.domain.model.user.status.UserStatus
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The thread of a post: the post as the list's header, its comments below it and the field to write
 * one, with '@' mentions. Opened with "feed" (the post) or "id" and "type"; "comment_id" scrolls to
 * that comment and "is_new_level" shows the status the user has just reached. Taps go to
 * CommentDelegate; the header's sheets come back here through OnBottomSheetClickListener.
 */
class FragmentComments : BaseFragment<FragmentCommentsBinding>(FragmentCommentsBinding::inflate),
    OnCommentBottomSheetClickListener, OnBottomSheetClickListener, OnRateItClick,
    OnStartDiscussionClickListener {

    private val viewModel: FragmentCommentsViewModel by viewModel()
    private val likeViewModel: LikeViewModel by viewModel { parametersOf(this) }
    /**
     * Activity-scoped through sharedViewModel, so its movie, feed and result states are shared
     * with other fragments of the same activity; the other view models are scoped to this
     * fragment.
     */
    private val movieViewModel: MovieViewModel by sharedViewModel { parametersOf(null) }
    private val profileViewModel: ProfileViewModel by viewModel { parametersOf(null) }
    private val peopleViewModel: PeopleViewModel by viewModel()
    /**
     * Holds at most the one loaded post, so that post always occupies position 0 of the
     * concatenated list.
     */
    private val headerAdapter = CommentsHeaderAdapter()
    private lateinit var commentsAdapter: CommentsAdapter
    /**
     * Null until it is built in onFragmentCreated; every adapter listener calls it with ?. so taps
     * that arrive earlier are dropped rather than crashing.
     */
    private var commentDelegate: CommentDelegate? = null

    override fun getLayoutId() = R.layout.fragment_comments

    override fun getAppBarTitle() = ""

    override fun appBarMode() = AppBar.AppBarEnum.BACK

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        // The translation language is the part of the locale before the first '-', for example
        // "pt-BR" gives "pt", and a null locale gives "en"; translation is on only when a stored
        // user has it enabled.
        commentsAdapter = CommentsAdapter(
            localStorage.locale?.substringBefore("-") ?: "en",
            localStorage.user?.isTranslationActive == true
        )
        // Runs before the delegate exists, which is why the header listeners go through the
        // nullable reference.
        setupHeader()
        commentsAdapter.onCommentSelectedListener = object : OnCommentSelectedListener {
            override fun onCommentSelected(commentResponse: CommentResponse) {
                commentDelegate?.onItemClick(commentResponse)
            }
        }
        commentsAdapter.onReplyCommentPressedListener = object : OnCommentSelectedListener {
            override fun onCommentSelected(commentResponse: CommentResponse) {
                commentDelegate?.onReplyCommentClick(commentResponse)
            }
        }
        commentsAdapter.onLikeCommentClick = object : OnLikeCommentClick {
            override fun onLikeClick(commentResponse: CommentResponse, position: Int) {
                commentDelegate?.onLikeCommentClick(commentResponse, position)
            }
        }
        commentsAdapter.onCommentBottomSheetOpen = object : OnCommentBottomSheetOpen {
            override fun onBottomSheet(rating: CommentResponse, position: Int) {
                commentDelegate?.onCommentBottomSheet(rating, position)
            }
        }
        // The header adapter comes first, so comment i of commentsAdapter sits at list position i
        // + 1; the scrolling in the observers relies on this offset.
        viewBinding.commentRecycler.adapter = ConcatAdapter(headerAdapter, commentsAdapter)

        // The delegate loads the thread as soon as it is built.
        commentDelegate = CommentDelegate(
            viewModel, likeViewModel, eventsTracker, findNavController(),
            arguments?.getParcelable("feed"), arguments?.getParcelable("movie"),
            arguments?.getLong("id"), null, null, arguments?.getString("type"),
            childFragmentManager, this, this, MovieToWatchAdapter {}, movieViewModel,
            { viewModel.disableSpoilersActiveFlag() }
        ) { comment -> setCommentText("@${comment.user.username} ") }

        // Whatever is in the field, or null when it has no text, goes to the delegate; nothing is
        // checked here.
        viewBinding.tvSendComment.setOnClickListener {
            commentDelegate?.onSendClick(viewBinding.textInputLayout.text?.toString())
        }
        setupAutoComplete()
        // All observers use viewLifecycleOwner, so they end with the view, and a recreated view
        // registers new ones that receive each LiveData's latest value again.
        observeThread()
        observeHeaderActions()
        // The navigation in the startedDiscussionState observer sets this flag; the status shown
        // is the stored user's level, which may be null.
        if (arguments?.getBoolean("is_new_level") == true) showNewStatusDialog(localStorage.user?.userLevel)
    }

    /**
     * Most header actions go to the delegate, but rating and adding to the watch list are handled
     * by this fragment's own listener methods.
     */
    private fun setupHeader() {
        headerAdapter.onLikeClick = object : OnLikeClickListener {
            override fun onLikeClick(feedItem: FeedResponseData, position: Int) {
                commentDelegate?.onLikeClick(feedItem, position)
            }
        }
        headerAdapter.onShowLikesClickListAdapter = object : OnShowLikesClickListener {
            override fun onShowLikesClick(feedItem: FeedResponseData) {
                commentDelegate?.onShowLikesClick(feedItem)
            }
        }
        headerAdapter.onMovieClick = object : OnMovieClick {
            // The row position is not passed on, only the movie.
            override fun onMovieClick(movie: Movie, position: Int) {
                commentDelegate?.onMovieClick(movie)
            }
        }
        headerAdapter.onBottomSheetOpen = object : OnBottomSheetOpen {
            override fun onBottomSheet(position: Int, feed: FeedResponseData) {
                commentDelegate?.onBottomSheet(position, feed)
            }
        }
        headerAdapter.onRateSheetOpen = object : OnBottomSheetOpen {
            override fun onBottomSheet(position: Int, feed: FeedResponseData) {
                commentDelegate?.onRateBottomSheet(position, feed)
            }
        }
        headerAdapter.onWatchSheetOpen = object : OnBottomSheetOpen {
            override fun onBottomSheet(position: Int, feed: FeedResponseData) {
                commentDelegate?.onToWatchBottomSheet(position, feed)
            }
        }
        headerAdapter.onMoreActionsSheetOpen = object : OnBottomSheetOpen {
            override fun onBottomSheet(position: Int, feed: FeedResponseData) {
                commentDelegate?.onMoreActionsBottomSheet(position, feed)
            }
        }
        headerAdapter.onRatedFollowersClick = object : OnRatedFollowersClick {
            override fun onRatedFollowersClick(movie: Movie?) {
                commentDelegate?.onFollowingsRatedClick(movie)
            }
        }
        headerAdapter.onRateMovieClick = object : OnRateMovieButtonClick {
            override fun onRateMovieClick(position: Int, feed: FeedResponseData) {
                onAddRatingClick(feed, position)
            }
        }
        headerAdapter.onAddToWatchMovieButtonClick = object : OnAddToWatchMovieButtonClick {
            override fun onAddToWatchMovieClick(position: Int, feed: FeedResponseData) {
                onAddToWatch(feed, position)
            }
        }
        headerAdapter.onShowSpoilersButtonClick = TimelineUserView.OnShowSpoilersButtonClick {
            commentDelegate?.onShowSpoilersButtonClick()
        }
    }

    /**
     * The loaded post becomes the header and the feed the header's actions work on; its comments
     * are the list below it.
     */
    private fun observeThread() {
        // Each result replaces both lists. firstLoad is read before setList because afterwards the
        // header count is 1, so only the first result scrolls. A missing comment_id reads as 0
        // from the bundle, and no match gives -1, which takeIf drops. Example: a match at index 2
        // scrolls to list position 3, past the header.
        viewModel.commentListState.observe(viewLifecycleOwner) { state ->
            state.getResults()?.let { feed ->
                val firstLoad = headerAdapter.itemCount == 0
                // Stores the post in the shared view model so that the header actions run against
                // this feed.
                movieViewModel.feed.value = feed
                headerAdapter.setList(listOf(feed))
                commentsAdapter.setList(feed.comments ?: arrayListOf())
                if (firstLoad) feed.comments?.indexOfFirst { it.id == arguments?.getLong("comment_id") }
                    ?.takeIf { it >= 0 }?.let { viewBinding.commentRecycler.scrollToPosition(it + 1) }
            }
        }
        // After a comment is sent, the field is cleared and the list scrolls to
        // commentsAdapter.itemCount, which equals the concat position of its last row because the
        // header takes position 0: with 3 comments, the last one is at 3. Errors show their
        // message or the no-connection text, and other states are ignored.
        viewModel.sendCommentState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.Result -> {
                    commentsAdapter.addComment(state.results)
                    setCommentText("")
                    viewBinding.commentRecycler.scrollToPosition(commentsAdapter.itemCount)
                }
                is ViewState.Error -> showMessage(state._error.message ?: getString(R.string.No_internet_Connection_error))
                else -> {}
            }
        }
        // Only a successful edit changes the row and clears the field; any other state leaves the
        // text in place.
        viewModel.updateCommentState.observe(viewLifecycleOwner) { state ->
            if (state is ViewState.Result) {
                commentsAdapter.updateComment(state.results)
                setCommentText("")
            }
        }
        // Only results flagged as deleted remove a row, and the whole list is refreshed only when
        // the id was actually found.
        viewModel.commentsState.observe(viewLifecycleOwner) { state ->
            state.getResults()?.takeIf { it.isDeleted }?.let {
                if (commentsAdapter.removeCommentById(it.commentId)) commentsAdapter.notifyDataSetChanged()
            }
        }
        // commentPosition is an index within commentsAdapter; ConcatAdapter maps it past the
        // header row.
        likeViewModel.commentLikeStatus.observe(viewLifecycleOwner) { state ->
            if (state.getResults() != null) commentsAdapter.notifyItemChanged(likeViewModel.commentPosition)
        }
    }

    /**
     * The header's like, rating, watch list, discussion and report results, as the timeline shows
     * them on its cards.
     */
    private fun observeHeaderActions() {
        // The header adapter holds one row, so index 0 is the post.
        movieViewModel.likeStatus.observe(viewLifecycleOwner) { state ->
            if (state.getResults() != null) headerAdapter.notifyItemChanged(0)
        }
        // The second value of the pair carries the share link and the user status. The share flag
        // is cleared before sharing, so the link is shared once for each checked rating.
        movieViewModel.ratedState.observe(viewLifecycleOwner) { state ->
            state.getResults()?.let {
                headerAdapter.updateRateState(0, it.second, movieViewModel.movie.value)
                if (it.second.refUrl != null && localStorage.isShareChecked) {
                    localStorage.isShareChecked = false
                    shareLink(requireContext(), it.second.refUrl)
                }
                showNewLevel(it.second.userStatus)
            }
        }
        movieViewModel.toWatchState.observe(viewLifecycleOwner) { state ->
            state.getResults()?.let {
                headerAdapter.updateToWatchState(0, it.second, movieViewModel.movie.value)
                showNewLevel(it.second.userStatus)
            }
        }
        // Only a successful start that returns an id leads anywhere. The stored status is saved
        // with isNewLevel cleared and the flag travels in the bundle instead, so the new
        // discussion screen, another instance of this fragment, shows the level dialog in place of
        // this one.
        movieViewModel.startedDiscussionState.observe(viewLifecycleOwner) { state ->
            val result = state.getResults()?.second
            val discussionId = result?.discussionId
            if (result?.success == true && discussionId != null) {
                val isNewLevel = result.userStatus?.isNewLevel == true
                result.userStatus?.takeIf { isNewLevel }?.let { profileViewModel.saveUserStatus(it.copy(isNewLevel = false)) }
                findNavController().navigate(
                    R.id.fragmentComments,
                    bundleOf("id" to discussionId, "type" to "discussion", "is_new_level" to isNewLevel)
                )
            }
        }
        // The result is shown as text in an information dialog, or as empty text when it is null.
        profileViewModel.blockUserState.observe(viewLifecycleOwner) {
            if (it is ViewState.Result<*>) {
                InformationDialog().showDialog(childFragmentManager, it.results as String? ?: "") {}
            }
        }
    }

    /**
     * Saves the status with isNewLevel cleared, then shows the dialog for the status as it was
     * received.
     */
    private fun showNewLevel(userStatus: UserStatus?) {
        if (userStatus?.isNewLevel == true) {
            profileViewModel.saveUserStatus(userStatus.copy(isNewLevel = false))
            showNewStatusDialog(userStatus)
        }
    }

    /**
     * Typing '@' lists the matching users; a chosen one replaces the typed part of the name.
     */
    private fun setupAutoComplete() {
        // Each query the presenter raises starts a people search; the matches come back through
        // tagUserState below and are handed to the presenter, so suggestions arrive
        // asynchronously.
        val presenter = UsersAutoCompletePresenter(requireActivity(), viewBinding.autoComplete) { query: String ->
            peopleViewModel.searchUser(query)
        }
        peopleViewModel.tagUserState.observe(viewLifecycleOwner) {
            if (it is ViewState.Result) presenter.submitUsersList(it.results)
        }
        Autocomplete.on<TagUser>(viewBinding.textInputLayout, viewBinding.autoComplete)
            .with(4f)
            .with(CharPolicy('@'))
            .with(object : AutocompleteCallback<TagUser> {
                override fun onPopupItemClicked(editable: Editable, item: TagUser): Boolean {
                    // Returning false when no query range is found leaves the text unchanged;
                    // otherwise the span from the start index to the end index is replaced with
                    // the username, or with nothing when the username is null.
                    val range = CharPolicy.getQueryRange(editable) ?: return false
                    editable.replace(range[0], range[1], item.username ?: "")
                    return true
                }

                override fun onPopupVisibilityChanged(show: Boolean) {
                }
            })
            .with(presenter)
            .build()
    }

    private fun setCommentText(text: String?) {
        viewBinding.textInputLayout.setText(text)
        viewBinding.textInputLayout.setSelection(viewBinding.textInputLayout.length())
    }

    /**
     * The next send updates this comment instead of adding one.
     */
    override fun onEditCommentClick(comment: CommentResponse, position: Int) {
        viewModel.editedCommentId = comment.id
        setCommentText(comment.comment)
    }

    override fun onEditRatingClick(feedResponseData: FeedResponseData, position: Int) {
        // Throws when the post has no movie. The post's description and rating are written into
        // the movie's my_rating, so the movie handed to the dialog carries them; this changes the
        // movie object that the post holds.
        val movie = feedResponseData.movie!!
        movie.my_rating = MyRating(0, feedResponseData.description, feedResponseData.rating, "0")
        movieViewModel.movie.value = movie
        RateItDialog().showDialog(childFragmentManager, movie, this, position)
    }

    override fun onRemoveRatingClick(feedResponseData: FeedResponseData?, position: Int) {
        // The movie is stored first because the result observers read movieViewModel.movie; the
        // call requires a post that has a movie.
        movieViewModel.movie.value = feedResponseData?.movie
        movieViewModel.removeRating(feedResponseData?.movie!!)
    }

    /**
     * Reporting blocks the post's author, unless the author is the local user.
     */
    override fun onReportClick(feedResponseData: FeedResponseData, position: Int) {
        // The author is compared with the local user by id; a post without a user does nothing.
        feedResponseData.user?.takeIf { it.id != profileViewModel.localUser?.id }?.let {
            profileViewModel.blockUser(it.id)
        }
    }

    /**
     * Storing the movie first lets the ratedState observer pass it to updateRateState for the
     * header.
     */
    override fun onAddRatingClick(feedResponseData: FeedResponseData, position: Int) {
        movieViewModel.movie.value = feedResponseData.movie
        RateItDialog().showDialog(childFragmentManager, feedResponseData.movie!!, this, position)
    }

    /**
     * Only opens the dialog; the user's choice comes back through the other onStartDiscussionClick
     * overload.
     */
    override fun onStartDiscussionClick(movie: Movie, position: Int) {
        StartDiscussionDialog().showDialog(childFragmentManager, movie, this, position)
    }

    /**
     * Adding and removing both call toWatchList with the movie id; only adding sends a tracking
     * event.
     */
    override fun onAddToWatch(feedResponseData: FeedResponseData, position: Int) {
        movieViewModel.movie.value = feedResponseData.movie
        movieViewModel.toWatchList(feedResponseData.movie!!.id)
        eventsTracker.sendEvent("towatch_click")
    }

    override fun onRemoveToWatch(feedResponseData: FeedResponseData, position: Int) {
        movieViewModel.movie.value = feedResponseData.movie
        movieViewModel.toWatchList(feedResponseData.movie!!.id)
    }

    override fun onShareMovieClick(movieLink: String?) {
        // A null link shares nothing.
        movieLink?.let { shareMovieLink(it) }
    }

    override fun onSharePostClick(feedResponseData: FeedResponseData, position: Int) {
        shareLink(feedResponseData)
        eventsTracker.sendEvent("feed_card_share")
    }

    override fun onRateItClick(
        description: String,
        rating: Double,
        movie: Movie,
        isFacebookPostChecked: Boolean,
        position: Int?,
        rateContainsSpoilers: Boolean
    ) {
        movieViewModel.movie.value = movie
        // A null position falls back to 0, the header's only row.
        movieViewModel.rateIt(description, rating, movie.id, position ?: 0, rateContainsSpoilers)
    }

    override fun onStartDiscussionClick(
        description: String,
        movie: Movie,
        isFacebookPostChecked: Boolean,
        position: Int?,
        discussionContainsSpoilers: Boolean
    ) {
        // Here too a null position becomes 0; the move to the new discussion happens in the
        // startedDiscussionState observer.
        movieViewModel.startDiscussion(
            description = description,
            movie = movie,
            position = position ?: 0,
            containsSpoilers = discussionContainsSpoilers
        )
    }
}
