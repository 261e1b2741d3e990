/*
 * Card clicks first store the movie and its list position in MovieViewModel, then open a dialog or
 * sheet with this object as its listener. The sheets' position-only callbacks do not use the
 * position they receive. They replay the stored selection through the handlers that take a movie,
 * so a sheet must be opened only after select has run. Dialog results, such as a rating or a new
 * discussion, go straight to the view model with the position they carry, or 0 when it is null.
 * Opening a movie or its friends' ratings stores only the movie, not the position.
 */
package com.tellenia.app.fragment.explore.search.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import com.tellenia.app.R
import com.tellenia.app.dialog.DialogAddToWatch
import com.tellenia.app.dialog.IgnoreBottomSheet
import com.tellenia.app.dialog.MoreMovieActionsBottomSheet
import com.tellenia.app.dialog.OnExploreSheetClickListener
import com.tellenia.app.dialog.OnMovieBottomSheetClickListener
import com.tellenia.app.dialog.OnRateItClick
import com.tellenia.app.dialog.OnRemoveWatchDialog
import com.tellenia.app.dialog.OnStartDiscussionClickListener
import com.tellenia.app.dialog.RateItDialog
import com.tellenia.app.dialog.ShowMode
import com.tellenia.app.dialog.StartDiscussionDialog
import com.tellenia.app.fragment.movie.presentation.MovieViewModel
import com.tellenia.app.network.responses.Movie
import com.tellenia.app.utils.AppEventsTracker

/**
 * Routes a recommendation card's actions (rate, watch, more, friends rated, open) to the dialogs,
 * sheets, navigation and the movie view model. The card's movie and position are kept in the view
 * model, whose rated, to-watch and ignore states the fragment observes to update that row.
 * MovieSearchDelegate uses it with its own sheet mode and routes.
 */
open class ExploreDelegate(
    val movieViewModel: MovieViewModel,
    private val eventsTracker: AppEventsTracker?,
    val navController: NavController,
    val fragmentManager: FragmentManager,
    val genreFilters: String?,
    val shareDataLink: (String) -> Unit,
    private val moreActionsMode: String = "explore",
    private val movieAction: Int = R.id.action_exploreFragment_to_movieFragment,
    private val friendsRatedAction: Int = R.id.action_fragmentExplore_to_friendsRatingFragment
) : OnRateItClick, OnStartDiscussionClickListener, OnMovieBottomSheetClickListener,
    OnExploreSheetClickListener {

    fun onSelectFriend() {
        navController.navigate(R.id.action_exploreFragment_to_watchWithFragment)
    }

    /**
     * A movie already rated opens the sheet in RATE mode instead of the rating dialog. Either way
     * the selection is stored first, so the sheet's callbacks can find it.
     */
    fun onRateButtonClick(movie: Movie, position: Int) {
        select(movie, position)
        if (movie.rated_by_me) {
            IgnoreBottomSheet().showSheet(fragmentManager.beginTransaction(), movie, position, this, ShowMode.RATE)
        } else {
            RateItDialog().showDialog(fragmentManager, movie, this, position)
        }
    }

    fun onWatchButtonClick(movie: Movie, position: Int) {
        select(movie, position)
        when {
            // The branches are checked in order, so a movie that is both rated and in the watch
            // list gets the TO_WATCH sheet, not the confirm dialog.
            movie.in_my_watch_list -> IgnoreBottomSheet()
                .showSheet(fragmentManager.beginTransaction(), movie, position, this, ShowMode.TO_WATCH)
            // As on the movie page, a rated movie is added only after the user confirms.
            movie.rated_by_me -> DialogAddToWatch().showDialog(fragmentManager, object : OnRemoveWatchDialog {
                override fun removeRating() = addToWatchList(movie, position)
            })
            else -> addToWatchList(movie, position)
        }
    }

    /**
     * Only the movie is stored here; exploreAdapterPosition keeps the position of whichever card
     * was selected last.
     */
    fun onMovieClick(movie: Movie) {
        movieViewModel.movie.value = movie
        navController.navigate(movieAction, bundleOf("movie" to movie))
    }

    fun onFollowingsRatedClick(movie: Movie) {
        movieViewModel.movie.value = movie
        navController.navigate(friendsRatedAction, bundleOf("tab" to "friend", "movie" to movie))
    }

    /**
     * The sheet gets the rated and to-watch flags with the mode, and its callbacks come back to
     * this object through the stored selection.
     */
    fun onMoreActionsBottomSheet(position: Int, movie: Movie) {
        select(movie, position)
        MoreMovieActionsBottomSheet().showSheet(
            fragmentManager.beginTransaction(), position, moreActionsMode,
            movie.rated_by_me, movie.in_my_watch_list, this
        )
    }

    /**
     * Every later selected() call reads these two values, so they must be set before a sheet's
     * callback fires.
     */
    private fun select(movie: Movie, position: Int) {
        movieViewModel.movie.value = movie
        movieViewModel.exploreAdapterPosition = position
    }

    /**
     * The tracker is optional; when it is null, the watch list still changes but no event is sent.
     */
    private fun addToWatchList(movie: Movie, position: Int) {
        movieViewModel.toWatchList(movie.id, position)
        eventsTracker?.sendEvent("towatch_click")
    }

    override fun onRateItClick(
        description: String, rating: Double, movie: Movie, isFacebookPostChecked: Boolean,
        position: Int?, rateContainsSpoilers: Boolean
    ) {
        // A null position becomes 0, the first row.
        movieViewModel.rateIt(description, rating, movie.id, position ?: 0, rateContainsSpoilers)
    }

    override fun onStartDiscussionClick(
        description: String, movie: Movie, isFacebookPostChecked: Boolean,
        position: Int?, discussionContainsSpoilers: Boolean
    ) {
        movieViewModel.startDiscussion(description, movie, position ?: 0, discussionContainsSpoilers)
    }

    // The sheets' actions on the card that opened them (the more sheet passes 0 for some rows).
    override fun onEditRatingClick(movie: Movie, position: Int) {
        RateItDialog().showDialog(fragmentManager, movie, this, position)
    }

    override fun onRemoveRatingClick(movie: Movie, position: Int) = movieViewModel.removeRating(movie, position)

    /**
     * Removal uses the same toWatchList call as adding.
     */
    override fun onRemoveToWatch(movie: Movie, position: Int) = movieViewModel.toWatchList(movie.id, position)

    /**
     * ignoreMovie is given no movie or position of its own, so the selection is refreshed first.
     */
    override fun onIgnoreMovie(movie: Movie, position: Int) {
        select(movie, position)
        movieViewModel.ignoreMovie()
    }

    /**
     * With no movie stored, the action is skipped. The position comes from the last select, not
     * from the caller.
     */
    private fun selected(action: (Movie, Int) -> Unit) {
        movieViewModel.movie.value?.let { action(it, movieViewModel.exploreAdapterPosition) }
    }

    override fun onEditRatingClick(position: Int) = selected(::onEditRatingClick)

    override fun onRemoveRatingClick(position: Int) = selected(::onRemoveRatingClick)

    /**
     * Adding a rating opens the same RateItDialog as editing one.
     */
    override fun onAddRatingClick(position: Int) = selected(::onEditRatingClick)

    /**
     * Re-runs the card's watch logic, so a rated movie still asks for confirmation before it is
     * added.
     */
    override fun onAddToWatch(position: Int) = selected(::onWatchButtonClick)

    override fun onRemoveToWatch(position: Int) = selected(::onRemoveToWatch)

    override fun onStartDiscussionClick(position: Int) = selected { movie, at ->
        StartDiscussionDialog().showDialog(fragmentManager, movie, this, at)
    }

    /**
     * A movie whose ref_url is null shares nothing.
     */
    override fun onShareMovieClick() = selected { movie, _ -> movie.ref_url?.let(shareDataLink) }

    override fun onIgnoreMovieClick(position: Int) = selected(::onIgnoreMovie)
}
