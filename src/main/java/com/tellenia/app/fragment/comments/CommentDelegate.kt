/*
 * Forwards user actions from a comments screen to view models, navigation and bottom sheets.
 * Comments are requested as soon as the object is constructed, so the view models must be usable
 * before it is built. Feed-card actions first store the tapped feed item in the movie view model's
 * feed, then open a sheet or start a like, so later handlers read that stored item. Sending and
 * editing comments work on the results already held in the comment list state, and edit mode is
 * chosen by the view model's edited comment id.
 */
package com.tellenia.app.fragment.comments

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import com.tellenia.app.R
import com.tellenia.app.base.getResults
import com.tellenia.app.dialog.BottomSheetCommentDialog
import com.tellenia.app.dialog.MoreActionsBottomSheet
import com.tellenia.app.dialog.OnBottomSheetClickListener
import com.tellenia.app.dialog.TimeLineBottomSheetMode
import com.tellenia.app.dialog.TimelineBottomSheet
import com.tellenia.app.dialog.base.OnCommentBottomSheetClickListener
import com.tellenia.app.fragment.movie.MovieToWatchAdapter
import com.tellenia.app.fragment.movie.presentation.MovieViewModel
import com.tellenia.app.likes.LikeViewModel
import com.tellenia.app.network.responses.CommentResponse
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.app.network.responses.Movie
import com.tellenia.app.utils.AppEventsTracker
import com.tellenia.app.view.TimelineUserView

/**
 * Of feedItem, id, rating and watch, exactly one is used as the comment source. The type defaults
 * to "rating" and is passed unchanged to every comments request. Every sheet is opened in a fresh
 * transaction begun on the manager held as fragmentTransaction.
 */
class CommentDelegate(
  val viewModel: FragmentCommentsViewModel,
  val likeViewModel: LikeViewModel,
  val appEventsTracker: AppEventsTracker,
  val navigation: NavController,
  val feedItem: FeedResponseData?,
  val movieParcelableData: Movie?,
  val id: Long?,
  val rating: Long?,
  val watch: Long?,
  val type: String? = "rating",
  val fragmentTransaction: FragmentManager,
  val listener: OnCommentBottomSheetClickListener,
  val bottomSheetListener: OnBottomSheetClickListener,
  val movieToWatchAdapter: MovieToWatchAdapter,
  val movieViewModel: MovieViewModel,
  val onShowSpoilersButtonClick: TimelineUserView.OnShowSpoilersButtonClick,
  val onReplyCommentClick: (CommentResponse) -> Unit = {}

  ) {
  init {
    // If all four sources are null, or id is non-positive and the rest are null, no request is
    // made.
    getComments()
  }

  // Loads comments for the first available source: feed item, id, rating, then watch
  fun getComments() {
    when {
      feedItem != null -> {
        viewModel.getComments(feedItem.id, type)
      }
      // Only a positive id counts: for example, id = 0 with rating = 7 skips this branch and loads
      // comments for 7. A non-null feedItem wins even when id is set.
      id != null && id > 0 -> {
        viewModel.getComments(id, type)
      }
      rating != null -> {
        viewModel.getComments(rating, type)
      }
      watch != null -> {
        viewModel.getComments(watch, type)
      }
    }
  }

  fun onSendClick(comment: String?) {
    // The first check passes "   ", so the blank check is what stops whitespace-only text.
    if (!comment.isNullOrEmpty() && !comment.isBlank()) {
      // -1L means no comment is being edited; any other value rewrites that comment instead of
      // posting a new one.
      if (viewModel.editedCommentId != -1L) {
        viewModel.updateComment(viewModel.commentListState.value?.getResults()!!, comment, viewModel.editedCommentId)
      } else {
        viewModel.sendComment(viewModel.commentListState.value?.getResults()!!, comment)
      }

      // Sent after either branch, but only for non-blank text.
      appEventsTracker.sendEvent("comment_send")
    }
  }

  fun onCancelCommentClick() {
    viewModel.cancelComment()
  }

  fun onItemClick(comment: CommentResponse) {
    navigation.navigate(
      R.id.action_fragmentComments_to_profileFragment,
      bundleOf("id" to comment.user.id)
    )
  }

  fun onReplyCommentClick(comment: CommentResponse) {
    onReplyCommentClick.invoke(comment)
  }

  fun onLikeCommentClick(comment: CommentResponse, position: Int) {
    // Comment and position are set before likeComment is called, so they describe this comment
    // when it runs.
    likeViewModel.comment.value = comment
    likeViewModel.commentPosition = position
    likeViewModel.likeComment(comment.id)
  }

  // This and the next two handlers differ only in the sheet mode: SHARE, RATE or TO_WATCH.
  fun onBottomSheet(position: Int, feed: FeedResponseData) {
    movieViewModel.feed.value = feed
    val shareFragment = TimelineBottomSheet()
    shareFragment.showSheet(
      fragmentTransaction.beginTransaction(), feed,
      position,
      bottomSheetListener,
      TimeLineBottomSheetMode.SHARE
    )
  }

  fun onRateBottomSheet(position: Int, feed: FeedResponseData) {
    movieViewModel.feed.value = feed
    val shareFragment = TimelineBottomSheet()
    shareFragment.showSheet(
      fragmentTransaction.beginTransaction(), feed,
      position,
      bottomSheetListener,
      TimeLineBottomSheetMode.RATE
    )
  }

  fun onToWatchBottomSheet(position: Int, feed: FeedResponseData) {
    movieViewModel.feed.value = feed
    val shareFragment = TimelineBottomSheet()
    shareFragment.showSheet(
      fragmentTransaction.beginTransaction(), feed,
      position,
      bottomSheetListener,
      TimeLineBottomSheetMode.TO_WATCH
    )
  }

  fun onShowSpoilersButtonClick() {
    onShowSpoilersButtonClick.onShowSpoilersButtonClick()
  }

  fun onCommentBottomSheet(comment: CommentResponse, position: Int) {
    // When the permission check fails, the tap does nothing. Otherwise the first lambda removes
    // the comment and the second hands it to the listener for editing.
    val hasOwnTimeLine = viewModel.checkPermissionsToRemoveComment(comment.user.id)
    if (hasOwnTimeLine) {
      val editCommentFragment = BottomSheetCommentDialog({
        viewModel.removeComment(comment.id)
      }, {
        listener.onEditCommentClick(comment, position)
      })

      editCommentFragment.show(fragmentTransaction.beginTransaction(), "edit_comment_bottom_sheet")
    }
  }

  fun onLikeClick(feedItem: FeedResponseData, position: Int) {
    movieViewModel.feed.value = feedItem
    // The position is stored with the feed before like() is called, so both describe this card.
    movieViewModel.timeLinePosition = position
    movieViewModel.like()
    appEventsTracker.sendEvent("feed_card_like")
  }

  fun onShowLikesClick(feedItem: FeedResponseData) {
    navigation.navigate(
      R.id.action_fragmentComments_to_likesFragment,
      bundleOf("feed" to feedItem)
    )
  }

  fun onMovieClick(movie: Movie) {
    // Any feed stored earlier by a sheet or like action takes priority over the movie argument,
    // which is used only when no feed is stored.
    if (movieViewModel.feed.value != null) {
      movieViewModel.movie.value = movieViewModel.feed.value!!.movie
      navigation.navigate(
        R.id.action_fragmentComments_to_movieFragment,
        bundleOf("movie" to movieViewModel.feed.value!!.movie)
      )
    } else {
      movieViewModel.movie.value = movie
      navigation.navigate(
        R.id.action_fragmentComments_to_movieFragment,
        bundleOf("movie" to movie)
      )
    }
  }

  fun onFollowingsRatedClick(movie: Movie?) {
    // A null movie is stored and sent to the friends-rating screen unchanged.
    movieViewModel.movie.value = movie
    navigation.navigate(
      R.id.action_fragmentComments_to_friendsRatingFragment,
      bundleOf(
        "tab" to "friend",
        "movie" to movie
      )
    )
  }

  fun onMoreActionsBottomSheet(position: Int, feed: FeedResponseData) {
    movieViewModel.feed.value = feed
    val shareFragment = MoreActionsBottomSheet()
    shareFragment.showSheet(
      fragmentTransaction.beginTransaction(),
      feed,
      position,
      "discussion",
      bottomSheetListener
    )
  }
}
