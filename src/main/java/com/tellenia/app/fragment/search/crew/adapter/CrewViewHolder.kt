/*
 * Fills one actor search row with the avatar from profile_path, the name, and role text built from
 * roles.
 */
package com.tellenia.app.fragment.search.crew.adapter

import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.databinding.ItemActorSearchBinding
import com.tellenia.app.fragment.search.crew.ui.bindActorText
import com.tellenia.app.network.responses.ActorSearch
import com.tellenia.app.platform.bindAvatar

class CrewViewHolder(private val binding: ItemActorSearchBinding): RecyclerView.ViewHolder(binding.root){
    /**
     * Sets every view on each call, so a recycled row keeps nothing from its previous actor.
     */
    fun bind(actor:ActorSearch) {
        binding.actorAva.bindAvatar(actor.profile_path)
        binding.actorName.text = actor.name
        binding.actorRole.bindActorText(actor.roles)
    }
}
