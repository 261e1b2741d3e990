/*
 * Declares the callback for the add-to-watch button on a feed item at a list position, plus a
 * shared no-op instance.
 */
package com.tellenia.app.fragment.timeline.ui.list

import com.tellenia.app.network.responses.FeedResponseData

interface OnAddToWatchMovieButtonClick {
    fun onAddToWatchMovieClick(position: Int, feed: FeedResponseData)

    companion object {
        val empty = object : OnAddToWatchMovieButtonClick {
            override fun onAddToWatchMovieClick(position: Int, feed: FeedResponseData) {}
        }
    }
}
