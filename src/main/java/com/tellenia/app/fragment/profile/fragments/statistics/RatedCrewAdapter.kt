/*
 * Shows a list of TopRatedCast items in a RecyclerView, diffing updates on a background thread
 * through asyncDiff and binding each row with RatedCrewViewHolder. A row click goes to whatever
 * onActorClick holds when the click happens.
 */
package com.tellenia.app.fragment.profile.fragments.statistics

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.databinding.ItemRatedActorBinding
import com.tellenia.app.network.responses.TopRatedCast

class RatedCrewAdapter : ListAdapter<TopRatedCast, RatedCrewViewHolder>(asyncDiff) {

    /**
     * Defaults to the no-op listener, so clicks made before a real one is assigned do nothing.
     */
    var onActorClick: OnRatedCrewClick = OnRatedCrewClick.empty

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatedCrewViewHolder {
        return RatedCrewViewHolder(
            ItemRatedActorBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RatedCrewViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // Set on every bind, which replaces the listener left from the holder's previous item.
        holder.itemView.setOnClickListener {
            // Looks the item up again when the click happens, using the holder's current
            // position.
            val current = holder.adapterPosition
            // NO_POSITION means the row is being removed or not laid out yet, so the click is
            // dropped.
            if (current != RecyclerView.NO_POSITION) {
                onActorClick.onActorClick(getItem(current))
            }
        }
    }



    companion object {
        val asyncDiff = object: DiffUtil.ItemCallback<TopRatedCast>() {
            override fun areItemsTheSame(
                oldItem: TopRatedCast,
                newItem: TopRatedCast
            ): Boolean {
                // Identity is the id alone, so a changed name or count under the same id is
                // treated as an update of that row, not a new row.
                return oldItem.id == newItem.id
            }
            override fun areContentsTheSame(
                oldItem: TopRatedCast,
                newItem: TopRatedCast
            ): Boolean {
                return oldItem == newItem
            }

        }
    }
}
