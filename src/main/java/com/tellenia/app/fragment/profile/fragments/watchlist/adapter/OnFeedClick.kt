/*
 * Callback for a tapped feed item, with a shared no-op instance for callers that need no reaction.
 */
package com.tellenia.app.fragment.profile.fragments.watchlist.adapter

import com.tellenia.app.network.responses.FeedResponseData

interface OnFeedClick {
    fun onFeedClick(feed: FeedResponseData)
    companion object {
        val empty: OnFeedClick = object : OnFeedClick {
            override fun onFeedClick(feed: FeedResponseData) {}
        }
    }
}
