/*
 * Callback taking an actor and a movie id; its empty companion accepts any pair and does nothing.
 */
package com.tellenia.app.fragment.movie

import com.tellenia.app.network.responses.Actor

interface OnPromoterClick {
    fun onActorClick(actor: Actor, movieId: Long)

    companion object {
        val empty: OnPromoterClick = object : OnPromoterClick {
            override fun onActorClick(actor: Actor, movieId: Long) {}
        }
    }
}
