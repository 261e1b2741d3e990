/*
 * Shows one placeholder row from item_empty_profile for each string given to populate. The strings
 * themselves are never displayed; only their count matters.
 */
package com.tellenia.app.fragment.profile.fragments.ratelist.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.R

class RatelistAdapterEmpty : RecyclerView.Adapter<RatelistEmptyViewHolder>() {

    /**
     * The listener is read at bind time, so a newly assigned listener reaches only rows that are
     * bound after the assignment.
     */
    var onFeedClick = View.OnClickListener {

    }

    private var data = emptyList<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RatelistEmptyViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_empty_profile, parent, false)
        )

    override fun onBindViewHolder(holder: RatelistEmptyViewHolder, position: Int) {
        holder.itemView.setOnClickListener(onFeedClick)
    }

    override fun getItemCount() = data.size

    /**
     * Replaces the list and redraws every row, so an empty list removes all placeholder rows.
     */
    fun populate(list: List<String>) {
        this.data = list
        this.notifyDataSetChanged()
    }
}
