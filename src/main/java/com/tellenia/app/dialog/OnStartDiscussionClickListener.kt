/*
 * Callback carrying a new discussion's text, its movie and its options; the position may be null.
 */
package com.tellenia.app.dialog

import com.tellenia.app.network.responses.Movie

interface OnStartDiscussionClickListener {
    fun onStartDiscussionClick(
        description: String,
        movie: Movie,
        isFacebookPostChecked: Boolean,
        position: Int?,
        discussionContainsSpoilers: Boolean
    )
}
