/*
 * Declares the callback for a like click on a feed item and its position, plus a no-op instance.
 */
package com.tellenia.app.fragment.timeline.ui.list

import com.tellenia.app.network.responses.FeedResponseData

interface OnLikeClickListener {
    fun onLikeClick(feedItem: FeedResponseData, position: Int)

    companion object {
        val empty = object : OnLikeClickListener {
            override fun onLikeClick(feedItem: FeedResponseData, position: Int) {}
        }
    }
}
