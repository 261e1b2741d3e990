/*
 * Turns taps on timeline cards into navigation, view-model updates, bottom sheets, a rating
 * dialog, a share intent and analytics events. Most handlers first write the tapped item, its
 * movie or its list position into MovieViewModel state, and only then call like(), navigate or
 * open a sheet. That way the state is already set when those run. Promotion counters all go
 * through updatePromotedMovieClickCount with one named count set to 1.
 */
package com.tellenia.app.fragment.timeline.ui

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import com.tellenia.app.R
import com.tellenia.app.dialog.MoreActionsBottomSheet
import com.tellenia.app.dialog.OnBottomSheetClickListener
import com.tellenia.app.dialog.OnRateItClick
import com.tellenia.app.dialog.RateItDialog
import com.tellenia.app.dialog.TimeLineBottomSheetMode
import com.tellenia.app.dialog.TimelineBottomSheet
import com.tellenia.app.fragment.actor.vm.ActorViewModel
import com.tellenia.app.fragment.movie.presentation.MovieViewModel
import com.tellenia.app.fragment.timeline.ui.list.TimelineListAdapter
import com.tellenia.app.likes.LikeViewModel
import com.tellenia.app.network.responses.Actor
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.app.network.responses.Movie
import com.tellenia.app.network.responses.RatersUserModel
import com.tellenia.app.utils.AppEventsTracker

/**
 * fragmentTransaction is a FragmentManager, and each sheet or dialog opens on it.
 * onReplyCommentClick defaults to an empty lambda, so replies do nothing unless the host passes
 * one.
 */
class TimelineDelegate(
    val context: Context,
    private val appEventsTracker: AppEventsTracker,
    val viewModel: MovieViewModel,
    val likeViewModel: LikeViewModel,
    val actorViewModel: ActorViewModel,
    val adapter: TimelineListAdapter,
    val navigation: NavController,
    val fragmentTransaction: FragmentManager,
    val listener: OnBottomSheetClickListener,
    val onRateItClick: OnRateItClick,
    val onReplyCommentClick: (FeedResponseData) -> Unit = {}
) {
    // like() takes no arguments, so it acts on whatever feed and timeLinePosition hold when it
    // runs. That is why both are assigned first.
    fun onLikeClick(feedItem: FeedResponseData, position: Int) {
        viewModel.feed.value = feedItem
        viewModel.timeLinePosition = position
        viewModel.like()
        appEventsTracker.sendEvent("feed_card_like")

    }

    // The item goes to the view model and also into the navigation bundle, together with its type.
    fun onCommentClick(feedItem: FeedResponseData) {
        viewModel.feed.value = feedItem
        navigation.navigate(
            R.id.action_fragmentTimeline_to_fragmentComments,
            bundleOf("feed" to feedItem, "type" to feedItem.type)
        )
        appEventsTracker.sendEvent("feed_card_comment_click")
    }

    fun onReplyCommentClick(feedItem: FeedResponseData) {
        // Invoke the callback property, not this member function
        onReplyCommentClick.invoke(feedItem)
    }

    fun onShowTranslationSettingsClick() {
        navigation.navigate(R.id.action_fragmentTimeline_to_settingsFragment)
    }

    fun onShareClick(feedItem: FeedResponseData) {
        // Shares only the item's ref_url as plain text through ACTION_SEND, started from the
        // stored context.
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, feedItem.ref_url)
            type = "text/plain"
        }
        context.startActivity(sendIntent)
    }

    fun onShowLikesClick(feedItem: FeedResponseData) {
        navigation.navigate(
            R.id.action_fragmentTimeline_to_likesFragment,
            bundleOf("feed" to feedItem)
        )
    }

    fun onMovieClick(movie: Movie, position: Int, postType: String) {
        viewModel.movie.value = movie
        navigation.navigate(
            R.id.action_fragmentTimeline_to_movieFragment,
            bundleOf("movie" to movie)
        )
        // Only posts whose type is exactly "ads" add a click. For every other type this handler
        // just sets the movie and navigates.
        if (postType == "ads") viewModel.updatePromotedMovieClickCount(movie.id, click = 1)

    }

    // Opens the friends rating screen with its "tab" argument set to "friend".
    fun onFollowingsRatedClick(movie: Movie) {
        viewModel.movie.value = movie
        navigation.navigate(
            R.id.action_fragmentTimeline_to_friendsRatingFragment,
            bundleOf("tab" to "friend", "movie" to movie)
        )

    }

    // This method and the next two differ only in the TimeLineBottomSheetMode they pass: SHARE,
    // RATE or TO_WATCH. Each call builds a new sheet and begins a new transaction.
    fun onBottomSheet(position: Int, feed: FeedResponseData) {
        viewModel.feed.value = feed
        TimelineBottomSheet().showSheet(
            fragmentTransaction.beginTransaction(),
            feed,
            position,
            listener,
            TimeLineBottomSheetMode.SHARE
        )

    }

    fun onRateBottomSheet(position: Int, feed: FeedResponseData) {
        viewModel.feed.value = feed
        TimelineBottomSheet().showSheet(
            fragmentTransaction.beginTransaction(),
            feed,
            position,
            listener,
            TimeLineBottomSheetMode.RATE
        )
    }

    fun onToWatchBottomSheet(position: Int, feed: FeedResponseData) {
        viewModel.feed.value = feed
        TimelineBottomSheet().showSheet(
            fragmentTransaction.beginTransaction(),
            feed,
            position,
            listener,
            TimeLineBottomSheetMode.TO_WATCH
        )
    }

    // Passes the fixed string "discussion" along with the item and position.
    fun onMoreActionsBottomSheet(position: Int, feed: FeedResponseData) {
        viewModel.feed.value = feed

        MoreActionsBottomSheet().showSheet(
            fragmentTransaction.beginTransaction(),
            feed,
            position,
            "discussion",
            listener
        )
    }

    fun onUserSelected(user: RatersUserModel) {
        navigation.navigate(
            R.id.action_fragmentTimeline_to_profileFragment,
            bundleOf("user" to user)
        )
    }


    // If the item has no movie, the !! throws NullPointerException. By then viewModel.movie has
    // already been set to null and timeLinePosition has already been updated.
    fun onAddRatingClick(feedResponseData: FeedResponseData, position: Int) {
        viewModel.movie.value = feedResponseData.movie
        viewModel.timeLinePosition = position
        RateItDialog().showDialog(
            fragmentTransaction,
            feedResponseData.movie!!,
            onRateItClick,
            position
        )
    }

    // Same null behaviour as onAddRatingClick. The request sends only the movie id, and the movie
    // and position are kept on the view model.
    fun onAddToWatch(feedResponseData: FeedResponseData, position: Int) {
        viewModel.movie.value = feedResponseData.movie
        viewModel.timeLinePosition = position
        viewModel.toWatchList(feedResponseData.movie!!.id)
    }

    // The new actor id is written and the cached actor is cleared before navigating. The name and
    // id also travel in the bundle.
    fun onPromoterClick(actor: Actor, movieId: Long) {
        actorViewModel.selectedActorId.value = actor.id
        actorViewModel.actor.value = null
        navigation.navigate(
            R.id.action_fragmentTimeline_to_actorFragment, bundleOf("name" to actor.name, "actorId" to actor.id)
        )
        // Each promotion update passes a different named argument set to 1: click for an ad
        // card's movie, promoterClick here, view when a promotion is shown.
        viewModel.updatePromotedMovieClickCount(movieId, promoterClick = 1)
    }

    // Counts one view for the movie, separate from the click and promoterClick counts.
    fun onPromotionShown(movieId: Long) {
        viewModel.updatePromotedMovieClickCount(movieId, view = 1)
    }
}
