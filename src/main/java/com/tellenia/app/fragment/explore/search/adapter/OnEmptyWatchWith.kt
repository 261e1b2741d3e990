/*
 * Callback for a tap on an empty watch-with slot, with a do-nothing default.
 */
package com.tellenia.app.fragment.explore.search.adapter

interface OnEmptyWatchWith {

    fun onEmptyUserClick()

    companion object {
        val empty = object : OnEmptyWatchWith {
            override fun onEmptyUserClick() {
                //no-op
            }
        }
    }
}
