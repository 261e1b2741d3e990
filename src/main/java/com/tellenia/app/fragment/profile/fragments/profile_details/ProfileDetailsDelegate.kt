/*
 * Handles clicks for the profile screen and its feed list. Follow, block and report actions go to
 * ProfileViewModel, using the profile user loaded there. Screen changes go through the
 * NavController with Bundle arguments. Dialogs and bottom sheets are shown on the given
 * fragmentManager. Feed actions first write the chosen post or movie into MovieViewModel's feed or
 * movie value, then open a sheet, dialog or destination, or call the view model. The shared view
 * model therefore holds the item the user acted on.
 */
package com.tellenia.app.fragment.profile.fragments.profile_details

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController

import com.tellenia.app.R
import com.tellenia.app.dialog.CorrelationDialog
import com.tellenia.app.dialog.MoreActionsBottomSheet
import com.tellenia.app.dialog.OnBottomSheetClickListener
import com.tellenia.app.dialog.OnProfileBottomSheetClickListener
import com.tellenia.app.dialog.OnRateItClick
import com.tellenia.app.dialog.ProfileBottomSheet
import com.tellenia.app.dialog.RateItDialog
import com.tellenia.app.dialog.TimeLineBottomSheetMode
import com.tellenia.app.dialog.TimelineBottomSheet
import com.tellenia.app.dialog.userStatus.UserStatusDialog
import com.tellenia.app.fragment.movie.presentation.MovieViewModel
import com.tellenia.app.fragment.profile.fragments.all_posts.vm.FragmentAllPostsViewModel
import com.tellenia.app.fragment.profile.vm.ProfileViewModel
import com.tellenia.app.fragment.timeline.ui.list.TimelineListAdapter
import com.tellenia.app.model.UserStatusDetailsModel
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.app.network.responses.Movie
import com.tellenia.app.network.responses.RatersUserModel
import com.tellenia.app.utils.PresentationMappers

class ProfileDetailsDelegate(
    val viewModel: ProfileViewModel,
    val navController: NavController,
    val fragmentManager: FragmentManager,
    val parentFragmentManager:FragmentManager,
    val allPostsViewModel: FragmentAllPostsViewModel,
    val movieViewModel: MovieViewModel,
    val adapter: TimelineListAdapter,
    val profileDetailsAdapter: ProfileDetailsHeaderAdapter,
    val id: Long?,
    val listener: OnBottomSheetClickListener,
    val onRateItClick: OnRateItClick
) {

    /**
     * If no profile user is loaded yet, id 0 is sent.
     */
    fun onFollowButtonClick() {
        viewModel.follow(viewModel.user.value?.id ?: 0)
    }

    fun onUnFollowButtonClick() {
        viewModel.unfollow(viewModel.user.value?.id ?: 0)
    }

    fun onFollowingButtonClick() {
        // The "id" argument may be a null Long when the user is not loaded.
        navController.navigate(
            R.id.action_profileFragment_to_followingFragment,
            bundleOf("id" to viewModel.user.value?.id)
        )
    }

    fun onFollowersButtonClick() {
        navController.navigate(
            R.id.action_profileFragment_to_followersFragment,
            bundleOf("id" to viewModel.user.value?.id)
        )
    }

    fun onUserSelected(user: RatersUserModel) {
    }

    fun onShowStatisticsClick() {
        // Both the mapped user and its id are passed. Both are null if no user is loaded.
        navController.navigate(
            R.id.action_profileFragment_to_statisticsFragment,
            bundleOf(
                "user" to viewModel.user.value?.let { PresentationMappers.mapToRatersUserModel(it) },
                "id" to viewModel.user.value?.id
            )
        )
    }

    fun onSettingsButtonClick() {
        navController.navigate(R.id.action_profileFragment_to_settingsFragment)
    }

    fun onUserProgressClick() {
        CorrelationDialog().showDialog(fragmentManager)
    }

    fun onUserAchievementsClick() {
        // The !! throws if the user or its userLevel is not loaded yet. Missing level data falls
        // back to an empty list.
        val userStatusModel = PresentationMappers.mapToUserStatusModel(viewModel.user.value?.userLevel!!)
        val levelModels = viewModel.userStatusLevels.value?.map(PresentationMappers::mapToUserByLevelStatusModel) ?: listOf()
        val details = UserStatusDetailsModel(userStatusModel, levelModels)
        // The dialog is told whether the profile shown belongs to the local user, by comparing
        // their ids.
        val currentUser = viewModel.localUser?.id == viewModel.user.value?.id
        UserStatusDialog().showDialog(details, currentUser, fragmentManager)
    }

    fun onUserOptionButtonClick() {
        val bottomSheet = ProfileBottomSheet()
        val fm = fragmentManager.beginTransaction()
        // The sheet starts from the current blocked flag, or false when unknown. Each callback
        // reads the user id at click time and falls back to -1.
        bottomSheet.showSheet(fm, viewModel.user.value?.isBlocked ?: false, object : OnProfileBottomSheetClickListener{
            override fun onBlockUserClick() {
                viewModel.blockUser(viewModel.user.value?.id ?: -1)
            }

            override fun onUnBlockUserClick() {
                viewModel.unblockUser(viewModel.user.value?.id ?: -1)
            }

            override fun onReportUserClick() {
               viewModel.reportUser(viewModel.user.value?.id ?: -1)
            }

        })
    }

    fun onMoreActionsBottomSheet(position: Int, feed: FeedResponseData) {
        // The feed is stored before the sheet opens, so the view model holds the item the sheet
        // acts on. The "discussion" string and the shared listener are passed through to the
        // sheet.
        movieViewModel.feed.value = feed
        val bottomSheet = MoreActionsBottomSheet()
        val fm = fragmentManager.beginTransaction()
        bottomSheet.showSheet(fm, feed, position,"discussion", listener)
    }

    fun onGetProClick() {
        val bundle = Bundle()
        bundle.putParcelable("user", viewModel.user.value?.let { PresentationMappers.mapToRatersUserModel(it) })
        // Together with the let below, "id" is put only when id is non-null and not -1. For
        // example, 5 adds id 5, while -1 or null adds nothing.
        if (id == null || id != -1L) {
            id?.let { bundle.putLong("id", it) }
        }
        navController.navigate(R.id.action_profileFragment_to_getProFragment, bundle)
    }

    /**
     * This method, onRateBottomSheet and onToWatchBottomSheet differ only in the mode: SHARE, RATE
     * or TO_WATCH.
     */
    fun onBottomSheet(position: Int, feed: FeedResponseData) {
        movieViewModel.feed.value = feed
        val bottomSheet = TimelineBottomSheet()
        val fm = fragmentManager.beginTransaction()
        bottomSheet.showSheet(fm, feed, position, listener, TimeLineBottomSheetMode.SHARE)
    }

    fun onLikeClick(feedItem: FeedResponseData, position: Int) {
        // like() takes no arguments, so the feed and position are set first. This way the view
        // model holds them when like() runs.
        movieViewModel.feed.value = feedItem
        movieViewModel.timeLinePosition = position
        movieViewModel.like()
    }

    fun onCommentClick(feedItem: FeedResponseData) {
        movieViewModel.feed.value = feedItem
        val bundle = Bundle()
        bundle.putParcelable("feed", feedItem)
        // The comments screen receives the post and its type as separate arguments.
        bundle.putString("type", feedItem.type)
        navController.navigate(R.id.action_profileFragment_to_fragmentComments,  bundle)
    }

    fun onShowLikesClick(feedItem: FeedResponseData) {
        val bundle = Bundle()
        bundle.putParcelable("feed", feedItem)
        navController.navigate(R.id.action_profileFragment_to_likesFragment, bundle)
    }

    fun onMovieClick(movie: Movie) {
        // The movie is set in the view model and also passed in the bundle.
        movieViewModel.movie.value = movie
        val bundle = Bundle()
        bundle.putParcelable("movie", movie)
        navController.navigate(R.id.action_profileFragment_to_movieFragment, bundle)
    }

    fun onFollowingsRatedClick(movie: Movie) {
        movieViewModel.movie.value = movie
        val bundle = Bundle()
        // The "tab" argument selects "friend" on the friends-rating screen.
        bundle.putString("tab", "friend")
        bundle.putParcelable("movie", movie)
        navController.navigate(R.id.action_profileFragment_to_friendsRatingFragment, bundle)
    }

    fun onShowTranslationSettingsClick() {
        // This opens the same destination as onSettingsButtonClick.
        navController.navigate(R.id.action_profileFragment_to_settingsFragment)
    }

    fun onAddRatingClick(feedResponseData: FeedResponseData, position: Int) {
        movieViewModel.movie.value = feedResponseData.movie
        // The !! throws if the feed item has no movie. The position and onRateItClick go to the
        // dialog, which reports the rating back.
        RateItDialog().showDialog(fragmentManager, feedResponseData.movie!!, onRateItClick, position)
    }

    fun onAddToWatch(feedResponseData: FeedResponseData, position: Int) {
        // The movie's id is sent to the watch list. The same !! applies if the feed has no movie.
        movieViewModel.movie.value = feedResponseData.movie
        movieViewModel.toWatchList(feedResponseData.movie!!.id)
    }

    fun onRateBottomSheet(position: Int, feed: FeedResponseData) {
        movieViewModel.feed.value = feed
        val bottomSheet = TimelineBottomSheet()
        val fm = fragmentManager.beginTransaction()
        // This uses the same sheet as onBottomSheet, opened in RATE mode.
        bottomSheet.showSheet(fm, feed, position, listener, TimeLineBottomSheetMode.RATE)
    }

    fun onToWatchBottomSheet(position: Int, feed: FeedResponseData) {
        movieViewModel.feed.value = feed
        val bottomSheet = TimelineBottomSheet()
        val fm = fragmentManager.beginTransaction()
        // This uses the same sheet again, opened in TO_WATCH mode.
        bottomSheet.showSheet(fm, feed, position, listener, TimeLineBottomSheetMode.TO_WATCH)
    }

}
