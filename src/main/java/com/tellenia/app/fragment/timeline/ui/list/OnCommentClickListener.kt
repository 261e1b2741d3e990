/*
 * Declares the callback for a comment click on a feed item, plus a shared instance that does
 * nothing.
 */
package com.tellenia.app.fragment.timeline.ui.list

import com.tellenia.app.network.responses.FeedResponseData

interface OnCommentClickListener {
    fun onCommentClick(feedItem: FeedResponseData)

    companion object {
        val empty = object : OnCommentClickListener {
            override fun onCommentClick(feedItem: FeedResponseData) {}
        }
    }
}
