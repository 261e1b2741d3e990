/*
 * Callback for a tap on a user; empty is a shared implementation that does nothing.
 */
package com.tellenia.app.fragment.likes

import com.tellenia.app.network.responses.RatersUserModel

interface OnUserClick {
    fun onUserClick(user: RatersUserModel)

    companion object {
        val empty: OnUserClick = object : OnUserClick {
            override fun onUserClick(user: RatersUserModel) { }
        }
    }
}
