/*
 * Callback for a tapped rating; empty is a do-nothing default for when no listener is set.
 */
package com.tellenia.app.fragment.movie

import com.tellenia.domain.model.rating.Rating

interface OnRatingClick {
    fun onRatingClick(rating: Rating)

    companion object {
        val empty: OnRatingClick = object : OnRatingClick {
            override fun onRatingClick(rating: Rating) {}
        }
    }
}
