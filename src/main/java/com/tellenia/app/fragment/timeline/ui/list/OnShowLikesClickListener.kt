/*
 * Declares the callback that shows likes for a feed item, plus a shared instance that ignores
 * every call.
 */
package com.tellenia.app.fragment.timeline.ui.list

import com.tellenia.app.network.responses.FeedResponseData

interface OnShowLikesClickListener {
    fun onShowLikesClick(feedItem: FeedResponseData)

    companion object {
        val empty = object : OnShowLikesClickListener {
            override fun onShowLikesClick(feedItem: FeedResponseData) {}
        }
    }
}
