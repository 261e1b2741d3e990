/*
 * Declares the callback for the rate button on a feed item at a position, plus a shared no-op
 * instance.
 */
package com.tellenia.app.fragment.timeline.ui.list

import com.tellenia.app.network.responses.FeedResponseData

interface OnRateMovieButtonClick {
    fun onRateMovieClick(position: Int, feed: FeedResponseData)

    companion object {
        val empty = object : OnRateMovieButtonClick {
            override fun onRateMovieClick(position: Int, feed: FeedResponseData) {}
        }
    }
}
