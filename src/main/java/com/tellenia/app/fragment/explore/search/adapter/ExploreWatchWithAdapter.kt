/*
 * Holds a list of at least three watch-with users for a row of avatars. Missing slots are filled
 * with emptyUser, whose id 0 makes ExploreWatchWithViewHolder draw an add-user icon.
 */
package com.tellenia.app.fragment.explore.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tellenia.app.databinding.ItemExploreWatchingWithBinding
import com.tellenia.app.network.responses.RatersUserModel

class ExploreWatchWithAdapter : RecyclerView.Adapter<ExploreWatchWithViewHolder>() {

    private

    /**
     * This one instance fills every empty slot.
     */
    val emptyUser =
        RatersUserModel(
            0, "", null, null, null, null,
            false
        )

    private val list: MutableList<RatersUserModel> = mutableListOf()

    /**
     * Starts with three empty slots, so the row shows before updateAdapter is called.
     */
    init {
        list.add(emptyUser)
        list.add(emptyUser)
        list.add(emptyUser)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExploreWatchWithViewHolder =
        ExploreWatchWithViewHolder(
            ItemExploreWatchingWithBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            parent.context
        )

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ExploreWatchWithViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)
    }

    /**
     * Replaces the list, pads it to three with emptyUser, and then reverses it. For example, [A]
     * becomes [A, E, E] and then [E, E, A]. Longer lists are kept whole and only reversed.
     */
    fun updateAdapter(data: List<RatersUserModel>) {
        list.clear()
        list.addAll(data)
        while (list.size < 3) {
            list.add(emptyUser)
        }
        list.reverse()
        notifyDataSetChanged()
    }
}
