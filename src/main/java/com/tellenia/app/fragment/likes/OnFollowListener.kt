/*
 * Callback for a follow tap on a user row, given its position; empty is a shared no-op default.
 */
package com.tellenia.app.fragment.likes

import com.tellenia.app.network.responses.RatersUserModel

interface OnFollowListener {
    fun onFollowClick(user: RatersUserModel, position: Int)

    companion object {
        val empty: OnFollowListener = object : OnFollowListener {
            override fun onFollowClick(user: RatersUserModel, position: Int) { }
        }
    }
}
