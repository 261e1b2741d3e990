/*
 * Handles user actions on discussion feed items in the profile screen by turning each tap into
 * navigation, a dialog, a bottom sheet or a share intent. Most handlers first write the chosen
 * item into the shared MovieViewModel's `movie` or `feed` LiveData, so later screens and callbacks
 * can read the current selection from there. Navigation goes through the NavController using
 * profile-fragment actions. Dialogs and sheets are shown through the FragmentManager and report
 * back through the injected listener and OnRateItClick.
 */
package com.tellenia.app.fragment.profile.fragments.discussions.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController

import com.tellenia.app.R
import com.tellenia.app.dialog.MoreActionsBottomSheet
import com.tellenia.app.dialog.OnBottomSheetClickListener
import com.tellenia.app.dialog.OnRateItClick
import com.tellenia.app.dialog.RateItDialog
import com.tellenia.app.dialog.TimeLineBottomSheetMode
import com.tellenia.app.dialog.TimelineBottomSheet
import com.tellenia.app.fragment.movie.presentation.MovieViewModel
import com.tellenia.app.fragment.profile.fragments.discussions.vm.FragmentDiscussionsViewModel
import com.tellenia.app.fragment.timeline.ui.list.TimelineListAdapter
import com.tellenia.app.likes.LikeViewModel
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.app.network.responses.Movie
import com.tellenia.app.network.responses.RatersUserModel

class DiscussionsDelegate(
    val context: Context,
    val viewModel: MovieViewModel,
    val likeViewModel: LikeViewModel,
    val adapter: TimelineListAdapter,
    val navigation: NavController,
    val fragmentTransaction: FragmentManager,
    val discussionsViewModel: FragmentDiscussionsViewModel,
    val listener: OnBottomSheetClickListener,
    val onRateItClick: OnRateItClick
){

    /**
     * Stores the movie, then opens the rating dialog and passes the row position along with the
     * callback; a feed item without a movie throws at the `!!`.
     */
    fun onAddRatingClick(feedResponseData: FeedResponseData, position: Int) {
        viewModel.movie.value = feedResponseData.movie

        RateItDialog().showDialog(fragmentTransaction, feedResponseData.movie!!, onRateItClick, position)
    }

    /**
     * Marks the item's movie as to-watch by its id; a null movie throws before the request.
     */
    fun onAddToWatch(feedResponseData: FeedResponseData, position: Int) {
        viewModel.movie.value = feedResponseData.movie
        viewModel.toWatchList(feedResponseData.movie!!.id)
    }

    /**
     * `like()` takes no arguments, so the item and its list position are put on the view model
     * before calling it.
     */
    fun onLikeClick(feedItem: FeedResponseData, position: Int) {
        viewModel.feed.value = feedItem
        viewModel.timeLinePosition = position
        viewModel.like()
    }

    /**
     * The cast throws ClassCastException if the item is not Parcelable; the "feed" and "type" keys
     * must match the argument names the comments destination reads.
     */
    fun onCommentClick(feedItem: FeedResponseData) {
        viewModel.feed.value = feedItem
        navigation.navigate(R.id.action_profileFragment_to_fragmentComments, Bundle().apply {
            putParcelable("feed", feedItem as Parcelable)
            putString("type", feedItem.type)
        })
    }

    fun onShowTranslationSettingsClick() {
       navigation.navigate(R.id.action_profileFragment_to_settingsFragment)
    }

    /**
     * Sends the item's `ref_url` as plain text through an ACTION_SEND intent started from the
     * stored context, with no chooser wrapper.
     */
    fun onShareClick(feedItem: FeedResponseData) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND

        intent.putExtra(Intent.EXTRA_TEXT, feedItem.ref_url)
        intent.type = "text/plain"
        context.startActivity(intent)
    }

    fun onUserSelected(user: RatersUserModel) {
    }

    fun onShowLikesClick(feedItem: FeedResponseData) {
        navigation.navigate(R.id.action_profileFragment_to_likesFragment, Bundle().apply {
            putParcelable("feed", feedItem)
        })
    }

    fun onMovieClick(movie: Movie) {
        viewModel.movie.value = movie

        navigation.navigate(R.id.action_profileFragment_to_movieFragment, Bundle().apply {
            putParcelable("movie", movie)
        })
    }

    /**
     * The "tab" value "friend" is passed so the ratings screen opens on that tab.
     */
    fun onFollowingsRatedClick(movie: Movie) {
        viewModel.movie.value = movie

        navigation.navigate(R.id.action_profileFragment_to_friendsRatingFragment, Bundle().apply {
            putString("tab", "friend")
            putParcelable("movie", movie)
        })
    }


    /**
     * This handler and the next two differ only in the TimeLineBottomSheetMode. Each starts a
     * fresh transaction for a new sheet instance.
     */
    fun onBottomSheet(position: Int, feed: FeedResponseData) {
        viewModel.feed.value = feed
        TimelineBottomSheet().showSheet(fragmentTransaction.beginTransaction(),
                feed,
                position,
                listener,
                TimeLineBottomSheetMode.SHARE)
    }

    fun onRateBottomSheet(position: Int, feed: FeedResponseData) {
        viewModel.feed.value = feed
        TimelineBottomSheet().showSheet(fragmentTransaction.beginTransaction(),
                feed,
                position,
                listener,
                TimeLineBottomSheetMode.RATE)
    }

    fun onToWatchBottomSheet(position: Int, feed: FeedResponseData) {
        viewModel.feed.value = feed
        TimelineBottomSheet().showSheet(fragmentTransaction.beginTransaction(),
                feed,
                position,
                listener,
                TimeLineBottomSheetMode.TO_WATCH)
    }

    /**
     * Passes the fixed source label "discussion" so the shared more-actions sheet knows which list
     * opened it.
     */
    fun onMoreActionsBottomSheet(position: Int, feed: FeedResponseData) {
        viewModel.feed.value = feed

        MoreActionsBottomSheet().showSheet(fragmentTransaction.beginTransaction(), feed, position,
                "discussion",
                listener)
    }
}
