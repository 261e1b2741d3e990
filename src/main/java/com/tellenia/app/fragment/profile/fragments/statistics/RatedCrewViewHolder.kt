/*
 * Fills one rated-cast row: the avatar from profile_path, the name, and the Analytics_CrewMovies
 * string formatted with count as its argument.
 */
package com.tellenia.app.fragment.profile.fragments.statistics

import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.R
import com.tellenia.app.databinding.ItemRatedActorBinding
import com.tellenia.app.network.responses.TopRatedCast
import com.tellenia.app.platform.bindAvatar

class RatedCrewViewHolder(private val binding: ItemRatedActorBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(actor: TopRatedCast) {
        binding.actorAva.bindAvatar(actor.profile_path)
        binding.actorName.text = actor.name
        binding.actorRole.text = itemView.context.getString(R.string.Analytics_CrewMovies, actor.count)
    }

}
