/*
 * Declares the callback that opens a bottom sheet for a feed item at a position, plus a no-op
 * instance.
 */
package com.tellenia.app.fragment.timeline.ui.list

import com.tellenia.app.network.responses.FeedResponseData

interface OnBottomSheetOpen {
    fun onBottomSheet(position: Int, feed: FeedResponseData)

    companion object {
        val empty = object : OnBottomSheetOpen {
            override fun onBottomSheet(position: Int, feed: FeedResponseData) {}
        }
    }
}
