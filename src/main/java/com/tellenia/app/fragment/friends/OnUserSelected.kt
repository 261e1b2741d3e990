/*
 * Callback that FriendsAdapter fires when a whole row is tapped; empty is a do-nothing default.
 */
package com.tellenia.app.fragment.friends

import com.tellenia.app.network.responses.RatersUserModel

interface OnUserSelected{
    companion object{
        val empty = object : OnUserSelected{
            override fun onUserSelected(user: RatersUserModel) {

            }
        }
    }

    fun onUserSelected(user: RatersUserModel)
}
