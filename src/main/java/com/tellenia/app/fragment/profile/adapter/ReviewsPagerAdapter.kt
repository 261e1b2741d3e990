/*
 * Supplies the five pages of a profile screen as fragments for a ViewPager. A state pager keeps
 * each page's saved state, and only the page on screen is resumed. The order of the tabs depends
 * on whether a real user id was given.
 */
package com.tellenia.app.fragment.profile.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.tellenia.app.fragment.profile.fragments.discussions.ui.FragmentDiscussions
import com.tellenia.app.fragment.profile.fragments.profile_details.ProfileDetailsFragment
import com.tellenia.app.fragment.profile.fragments.ratelist.ui.RatelistFragment
import com.tellenia.app.fragment.profile.fragments.reviews.ui.FragmentReviews
import com.tellenia.app.fragment.profile.fragments.watchlist.ui.WatchListFragment

/**
 * userId defaults to null; null and -1 both mean no specific user was given.
 */
class ReviewsPagerAdapter constructor(fragmentManager: FragmentManager, val userId: Long? = null) :
    FragmentStatePagerAdapter(
        fragmentManager,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {
    /**
     * The count is fixed at five, matching positions 0 to 4 in both orderings of getItem.
     */
    override fun getCount(): Int = 5

    override fun getItem(position: Int): Fragment {
        // A real id gives details, reviews, discussions, ratelist, watchlist. Null or -1 moves the
        // watchlist to position 1 and shifts the rest right. For example, position 1 with userId
        // 42 gives FragmentReviews, and with null it gives WatchListFragment.
        if (userId != null && userId != -1L) {
            return when (position) {
                0 -> ProfileDetailsFragment.getInstance(userId)
                1 -> FragmentReviews.getInstance(userId)
                2 -> FragmentDiscussions.getInstance(userId)
                3 -> RatelistFragment.getInstance(userId)
                4 -> WatchListFragment.getInstance(userId)
                else -> FragmentReviews()
            }
        } else {
            return when (position) {
                // Here userId is null or -1, and it is passed on to each getInstance as it is.
                0 -> ProfileDetailsFragment.getInstance(userId)
                1 -> WatchListFragment.getInstance(userId)
                2 -> FragmentReviews.getInstance(userId)
                3 -> FragmentDiscussions.getInstance(userId)
                4 -> RatelistFragment.getInstance(userId)
                else -> FragmentReviews()
            }
        }
    }
}
