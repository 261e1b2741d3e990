/*
 * Callback for choosing a watch-with user, given the user and its position; empty is a default
 * that ignores the call.
 */
package com.tellenia.app.fragment.explore.search.adapter

import com.tellenia.app.network.responses.RatersUserModel

interface OnSelectWatchWithUser {

    fun onSelectUser(user: RatersUserModel, position: Int)

    companion object {
        val empty = object : OnSelectWatchWithUser {
            override fun onSelectUser(user: RatersUserModel, position: Int) {
                //no-op
            }
        }
    }
}
