/*
 * Supplies the ViewPager2 pages for the movie detail tabs, creating one fragment per position from
 * the same Movie. In order, the pages are friends' ratings, friends who want to watch it, other
 * users' ratings and discussions. FragmentStateAdapter creates each page on demand as it is
 * reached.
 */
package com.tellenia.app.fragment.movieRatingDetails.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tellenia.app.fragment.movieDiscussionsList.MovieDiscussionsFragment
import com.tellenia.app.fragment.movieRatingsList.MovieRatingsListFragment
import com.tellenia.app.fragment.toWatchUsersList.FriendsToWatchFragment
import com.tellenia.app.network.responses.Movie
import com.tellenia.domain.model.MovieRatingType

class MoviesRatingsPagerAdapter(parentFragment: Fragment, private val movie: Movie) :
    FragmentStateAdapter(parentFragment) {
    override fun getItemCount(): Int = 4

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                MovieRatingsListFragment.newInstance(movie, MovieRatingType.ONLY_FRIENDS.key)
            }
            1 -> {
                // A missing watch count is passed as 0 rather than null.
                FriendsToWatchFragment.newInstance(movie.id, movie.watch_count ?: 0)
            }
            2 -> {
                MovieRatingsListFragment.newInstance(movie, MovieRatingType.OTHER_USERS.key)
            }
            3 -> {
                MovieDiscussionsFragment.newInstance(movie)
            }
            else -> {
                MovieRatingsListFragment.newInstance(movie, MovieRatingType.ONLY_FRIENDS.key)
            }
        }
    }
}
