/*
 * Shows a whole promoted-actor list, given at once through submitList, in the same row layout and
 * holder as the paged search. ListAdapter diffs each new list with asyncDiff off the main thread,
 * and a click passes the row's actor to onActorClick.
 */
package com.tellenia.app.fragment.search.crew.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.databinding.ItemActorSearchBinding
import com.tellenia.app.network.responses.ActorSearch

class PromoteAdapter : ListAdapter<ActorSearch, CrewViewHolder>(asyncDiff) {

    /**
     * Ignores clicks until a listener is assigned.
     */
    var onActorClick: OnActorSearchClick = OnActorSearchClick.empty

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CrewViewHolder {
        val binding = ItemActorSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.layoutParams =
            binding.root.layoutParams.also {
                // Each row takes 55% of the parent's measured width, e.g. 800 px minus 360 leaves
                // 440 px.
                it.width = parent.measuredWidth - (parent.measuredWidth * 0.45).toInt()
            }
        return CrewViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CrewViewHolder, position: Int) {
        val item = getItem(position)
        // Holders are recycled, so this listener replaces whatever an earlier bind set.
        holder.bind(item)
        holder.itemView.setOnClickListener {
            // Resolves the item from the row's current position at click time.
            val currentPosition = holder.bindingAdapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                onActorClick.onActorClick(getItem(currentPosition))
            }
        }
    }

    companion object {
        val asyncDiff = object : DiffUtil.ItemCallback<ActorSearch>() {
            override fun areItemsTheSame(oldItem: ActorSearch, newItem: ActorSearch): Boolean {
                // The id alone decides identity, so an actor whose details change stays the same
                // row.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: ActorSearch, newItem: ActorSearch): Boolean {
                // Uses equals; a difference triggers a rebind.
                return oldItem == newItem
            }
        }
    }
}
