package com.tellenia.app.fragment.movie_search.ui

import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import com.tellenia.app.R
import com.tellenia.app.fragment.explore.search.ui.ExploreDelegate
import com.tellenia.app.fragment.movie.presentation.MovieViewModel
import com.tellenia.app.network.responses.Movie

/**
 * The card actions of a genre's or collection's movie list: those of the Explore cards, with this
 * screen's routes. The more sheet offers ignoring only when the list is not a genre or a
 * collection ("search" mode otherwise).
 */
class MovieSearchDelegate(
    viewModel: MovieViewModel,
    navController: NavController,
    parentFragmentManager: FragmentManager,
    isQueriedByGenreAndCollectionItself: Boolean,
    shareLink: (String) -> Unit
) : ExploreDelegate(
    viewModel, null, navController, parentFragmentManager, null, shareLink,
    if (isQueriedByGenreAndCollectionItself) "explore" else "search",
    R.id.action_movieSearchFragment_to_movieFragment,
    R.id.action_fragmentMovieSearch_to_friendsRatingFragment
) {
    fun addRate(movie: Movie, position: Int) = onRateButtonClick(movie, position)

    fun addToWatch(movie: Movie, position: Int) = onWatchButtonClick(movie, position)

    fun onMovieSelected(movie: Movie) = onMovieClick(movie)
}
