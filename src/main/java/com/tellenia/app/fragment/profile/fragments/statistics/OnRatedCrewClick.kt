/*
 * Click callback for a rated cast item, with a no-op `empty` instance for when nobody listens.
 */
package com.tellenia.app.fragment.profile.fragments.statistics

import com.tellenia.app.network.responses.TopRatedCast

interface OnRatedCrewClick {
    fun onActorClick(actor: TopRatedCast)

    companion object {
        val empty = object : OnRatedCrewClick {
            override fun onActorClick(actor: TopRatedCast) {

            }
        }
    }
}
