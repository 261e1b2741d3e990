/*
 * Callbacks for actions on a feed item, mostly taking its FeedResponseData and list position.
 */
package com.tellenia.app.dialog

import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.app.network.responses.Movie

interface OnBottomSheetClickListener {
    fun onEditRatingClick(feedResponseData: FeedResponseData, position: Int)
    /**
     * The defaulted first parameter comes before a required one, so callers that omit it must pass
     * position by name.
     */
    fun onRemoveRatingClick(feedResponseData: FeedResponseData? = null, position: Int)
    fun onReportClick(feedResponseData: FeedResponseData, position: Int)
    fun onAddRatingClick(feedResponseData: FeedResponseData, position: Int)
    fun onStartDiscussionClick(movie: Movie, position: Int)
    fun onAddToWatch(feedResponseData: FeedResponseData, position: Int)
    fun onRemoveToWatch(feedResponseData: FeedResponseData, position: Int)
    fun onShareMovieClick(movieLink: String?)
    fun onSharePostClick(feedResponseData: FeedResponseData, position: Int)
}
