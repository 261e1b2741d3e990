/*
 * Handles taps on the profile reviews timeline by sending them to navigation, bottom sheets, a
 * rating dialog or the movie view model. Most handlers first write the chosen feed item or movie
 * into MovieViewModel's shared LiveData. They then either navigate with a Bundle carrying the same
 * object or open a sheet on a new transaction from the injected FragmentManager. Each call
 * overwrites those shared fields, so they hold only the latest selected item.
 */
package com.tellenia.app.fragment.profile.fragments.reviews.ui

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.NavController
import com.tellenia.app.R
import com.tellenia.app.dialog.MoreActionsBottomSheet
import com.tellenia.app.dialog.OnBottomSheetClickListener
import com.tellenia.app.dialog.OnRateItClick
import com.tellenia.app.dialog.RateItDialog
import com.tellenia.app.dialog.TimeLineBottomSheetMode
import com.tellenia.app.dialog.TimelineBottomSheet
import com.tellenia.app.fragment.movie.presentation.MovieViewModel
import com.tellenia.app.fragment.profile.fragments.reviews.vm.FragmentReviewsViewModel
import com.tellenia.app.fragment.timeline.ui.list.TimelineListAdapter
import com.tellenia.app.likes.LikeViewModel
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.app.network.responses.Movie
import com.tellenia.app.network.responses.RatersUserModel

/**
 * fragmentTransaction holds a FragmentManager; each sheet begins its own transaction from it,
 * while RateItDialog receives the manager itself.
 */
class ReviewsDelegate(
    val context: Context,
    val viewModel: MovieViewModel,
    val likeViewModel: LikeViewModel,
    val adapter: TimelineListAdapter,
    val navigation: NavController,
    val fragmentTransaction: FragmentManager,
    val reviewsViewModel: FragmentReviewsViewModel,
    val listener: OnBottomSheetClickListener,
    val onRateItClick: OnRateItClick
) {

    fun onUserSelected(user: RatersUserModel){}

    /**
     * like() takes no arguments, so the item and its list position are stored on the view model
     * before it is called.
     */
    fun onLikeClick(feedItem: FeedResponseData, position: Int) {

        viewModel.feed.value = feedItem
        viewModel.timeLinePosition = position
        viewModel.like()
    }

    /**
     * The destination gets the item under key "feed" and its type under "type", while the same
     * item also stays in viewModel.feed.
     */
    fun onCommentClick(feedItem: FeedResponseData) {
        viewModel.feed.value = feedItem

        navigation.navigate(
            R.id.action_profileFragment_to_fragmentComments,
            Bundle().apply {
                putParcelable("feed", feedItem)
                putString("type", feedItem.type)
            }
        )
    }

    fun onShowTranslationSettingsClick() {

        navigation.navigate(R.id.action_profileFragment_to_settingsFragment)
    }

    fun onShowLikesClick(feedItem: FeedResponseData){
        navigation.navigate(R.id.action_profileFragment_to_likesFragment, Bundle().apply {
            putParcelable("feed", feedItem)
        })
    }

    /**
     * The movie is stored both in viewModel.movie and in the Bundle under key "movie".
     */
    fun onMovieClick(movie: Movie) {
        viewModel.movie.value = movie
        navigation.navigate(
            R.id.action_profileFragment_to_movieFragment,
            Bundle().apply {
                putParcelable("movie", movie)
            }
        )
    }

    /**
     * The share, rate and to-watch handlers differ only in the TimeLineBottomSheetMode they pass,
     * and each call creates a new sheet and a new transaction.
     */
    fun onBottomSheet(position: Int, feed: FeedResponseData) {

        viewModel.feed.value = feed
        var sheet = TimelineBottomSheet()

        val transaction: FragmentTransaction = fragmentTransaction.beginTransaction()
        sheet.showSheet(transaction, feed, position, listener, TimeLineBottomSheetMode.SHARE)

    }

    fun onRateBottomSheet(position: Int, feed: FeedResponseData) {

        viewModel.feed.value = feed
        var sheet = TimelineBottomSheet()

        val transaction: FragmentTransaction = fragmentTransaction.beginTransaction()
        sheet.showSheet(transaction, feed, position, listener, TimeLineBottomSheetMode.RATE)

    }

    fun onToWatchBottomSheet(position: Int, feed: FeedResponseData) {

        viewModel.feed.value = feed
        var sheet = TimelineBottomSheet()

        val transaction: FragmentTransaction = fragmentTransaction.beginTransaction()
        sheet.showSheet(transaction, feed, position, listener, TimeLineBottomSheetMode.TO_WATCH)

    }

    /**
     * Uses MoreActionsBottomSheet instead, passing the fixed string "discussion" with the item,
     * position and listener.
     */
    fun onMoreActionsBottomSheet(position: Int, feed: FeedResponseData) {

        viewModel.feed.value = feed
        var sheet = MoreActionsBottomSheet()

        val transaction: FragmentTransaction = fragmentTransaction.beginTransaction()
        sheet.showSheet(transaction, feed, position, "discussion", listener)

    }

    /**
     * The feed item must carry a movie, since the !! throws NullPointerException when it is null,
     * after viewModel.movie has already been set to that null.
     */
    fun onAddRatingClick(feedResponseData: FeedResponseData, position: Int) {
        viewModel.movie.value = feedResponseData.movie
        var dialog = RateItDialog()
        dialog.showDialog(fragmentTransaction, feedResponseData.movie!!, onRateItClick, position)
    }

    /**
     * Has the same non-null movie requirement as onAddRatingClick; only the movie id goes to
     * toWatchList.
     */
    fun onAddToWatch(feedResponseData: FeedResponseData, position: Int) {
        viewModel.movie.value = feedResponseData.movie
        viewModel.toWatchList(feedResponseData.movie!!.id)
    }

    /**
     * Opens the friends rating screen with key "tab" set to "friend" and the movie under "movie".
     */
    fun onFollowingsRatedClick(movie: Movie) {
        viewModel.movie.value = movie
        navigation.navigate(
            R.id.action_profileFragment_to_friendsRatingFragment,
            Bundle().apply {
                putString("tab", "friend")
                putParcelable("movie", movie)
            }
        )
    }
}
