/*
 * Follow-tap callback that passes a Long id instead of a position; empty ignores every call.
 */
package com.tellenia.app.fragment.likes

import com.tellenia.app.network.responses.RatersUserModel

interface OnFollowSearch {
    fun onFollowClick(user: RatersUserModel, id : Long)

    companion object {
        val empty: OnFollowSearch = object : OnFollowSearch {
            override fun onFollowClick(user: RatersUserModel, id : Long) { }
        }
    }
}
