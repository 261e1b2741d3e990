/*
 * Callback that FriendsAdapter invokes when either follow button in a row is tapped; empty is a
 * do-nothing default.
 */
package com.tellenia.app.fragment.friends

import com.tellenia.app.network.responses.RatersUserModel

interface OnFriendSelectedListener {
    companion object {
        val empty = object : OnFriendSelectedListener {
            override fun onFriendSelected(ratersUser: RatersUserModel, position: Int) {

            }
        }
    }

    fun onFriendSelected(ratersUser: RatersUserModel, position: Int)
}
