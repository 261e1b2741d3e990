/*
 * Shows actors in a RecyclerView, sizing each card to 55% of the list's width and forwarding taps
 * to a replaceable OnActorClick listener; setList swaps the whole list and redraws every row.
 */
package com.tellenia.app.fragment.movie

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.databinding.ItemActorBinding
import com.tellenia.app.network.responses.Actor

class ActorsAdapter : RecyclerView.Adapter<ActorViewHolder>() {

    var actorList: List<Actor> = ArrayList()
    /**
     * Defaults to a no-op listener, so taps before one is assigned do nothing.
     */
    var onActorClick: OnActorClick = OnActorClick.empty

    override fun getItemCount(): Int {
        if (actorList.isEmpty()) return 0
        return actorList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActorViewHolder {
        val rootView =
            ItemActorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val layoutParams: ViewGroup.LayoutParams = rootView.root.layoutParams
        if (parent.width != 0)
            // Keeps 55% of the parent's width: for a 1000 px parent, (1000 * 0.45).toInt() = 450,
            // so the card is 550 px wide.
            layoutParams.width = parent.width - (parent.width * 0.45).toInt()
        else if (parent.measuredWidth != 0)
            layoutParams.width = parent.measuredWidth - (parent.measuredWidth * 0.45).toInt()
        else {
            // When the parent has no size yet, the width is computed after layout happens instead.
            rootView.root.viewTreeObserver.addOnGlobalLayoutListener {
                layoutParams.width = parent.width - (parent.width * 0.45).toInt()
            }
        }
        rootView.root.layoutParams = layoutParams
        return ActorViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: ActorViewHolder, position: Int) {
        holder.bind(actorList[position])
        holder.itemView.setOnClickListener {
            onActorClick.onActorClick(actorList[position])
        }
    }

    fun setList(actor: List<Actor>) {
        actorList = actor
        notifyDataSetChanged()
    }
}
