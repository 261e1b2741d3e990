/*
 * Callback that receives the ActorSearch of a clicked row.
 */
package com.tellenia.app.fragment.search.crew.adapter

import com.tellenia.app.network.responses.ActorSearch

interface OnActorSearchClick {
    fun onActorClick(actor: ActorSearch)

    companion object {
        // No-op default, so adapters need no nullable listener.
        val empty = object : OnActorSearchClick {
            override fun onActorClick(actor: ActorSearch) {
            }
        }
    }

}
