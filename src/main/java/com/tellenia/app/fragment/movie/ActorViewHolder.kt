/*
 * Fills one actor row: role and name go into their text views, and the profile path is passed to
 * the bindActor extension on the avatar view.
 */
package com.tellenia.app.fragment.movie

import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.databinding.ItemActorBinding
import com.tellenia.app.network.responses.Actor
import com.tellenia.app.platform.bindActor

class ActorViewHolder(private val binding: ItemActorBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(actor: Actor) {
        binding.actorRole.text = actor.role
        binding.actorName.text = actor.name
        binding.actorAva.bindActor(actor.profile_path)
    }
}
