/*
 * Callback that receives the link of a tapped cinema row.
 */
package com.tellenia.app.fragment.movie.watch_online

fun interface OnWatchOnlineClick {
    fun onWatchOnlineClick(url: String)
}
