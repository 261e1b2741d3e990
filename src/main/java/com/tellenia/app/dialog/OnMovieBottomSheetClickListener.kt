/*
 * Callbacks that MoreMovieActionsBottomSheet invokes, one for each tapped button, immediately
 * before it dismisses itself.
 */
package com.tellenia.app.dialog

interface OnMovieBottomSheetClickListener {
    fun onEditRatingClick(position: Int)
    fun onRemoveRatingClick(position: Int)
    fun onAddRatingClick(position: Int)
    fun onAddToWatch(position: Int)
    fun onRemoveToWatch(position: Int)
    fun onStartDiscussionClick(position: Int)
    fun onShareMovieClick()
    fun onIgnoreMovieClick(position: Int)
}
