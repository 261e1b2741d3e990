/*
 * Carries one flag saying whether the entry is in the watch list.
 */
package com.tellenia.app.network.responses

data class ToWatchResponse(
    val in_my_watch_list: Boolean
)
