/*
 * Callback for liking a rating, given the rating and its list position; empty ignores both.
 */
package com.tellenia.app.fragment.movie

import com.tellenia.domain.model.rating.Rating

interface OnLikeRatingClick {
    fun onLikeClick(rating: Rating, position: Int)

    companion object {
        val empty: OnLikeRatingClick = object : OnLikeRatingClick {
            override fun onLikeClick(rating: Rating, position: Int) {}
        }
    }
}
