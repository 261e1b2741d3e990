/*
 * Callback for a tapped actor; empty is a no-op default, so holders of it need no null check.
 */
package com.tellenia.app.fragment.movie

import com.tellenia.app.network.responses.Actor

interface OnActorClick {
    fun onActorClick(actor: Actor)

    companion object {
        val empty: OnActorClick = object : OnActorClick {
            override fun onActorClick(actor: Actor) {}
        }
    }
}
