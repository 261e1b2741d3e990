/*
 * Row for a paging list's load state that shows a progress bar while a page loads. bind maps
 * LoadState.Loading to VISIBLE and every other state, including errors, to GONE, so the row then
 * takes no space.
 */
package com.tellenia.app.fragment.explore.watch_with.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.R

class LoadStateViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.load_state_item, parent, false)
) {

    private val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)

    fun bind(loadState: LoadState) {
        progressBar.visibility = toVisibility(loadState is LoadState.Loading)
    }

    private fun toVisibility(constraint: Boolean): Int =
        if (constraint) View.VISIBLE else View.GONE
}
