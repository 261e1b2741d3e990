/*
 * Lists cinemas as icons through a ListAdapter, diffing submitted lists by cinema name. Every icon
 * tap calls the single onIconClick listener without saying which cinema was tapped.
 */
package com.tellenia.app.fragment.movie

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.tellenia.app.databinding.WatchOnlineIconsBinding
import com.tellenia.app.network.responses.Cinema

class OnlineIconsAdapter : ListAdapter<Cinema, WatchOnlineIconsViewHolder>(ASYNC_DIFF) {

    companion object {
        private val ASYNC_DIFF = object : DiffUtil.ItemCallback<Cinema>() {
            override fun areItemsTheSame(oldItem: Cinema, newItem: Cinema): Boolean {
                return oldItem.name == newItem.name
            }

            // Contents are compared by name too, so a cinema whose name is unchanged is not
            // rebound even if its other fields differ.
            override fun areContentsTheSame(oldItem: Cinema, newItem: Cinema): Boolean {
                return oldItem.name == newItem.name
            }
        }
    }

    /**
     * Starts as the no-op OnIconClick.empty and may be replaced at any time, since the click
     * lambda reads it on each tap.
     */
    var onIconClick: OnIconClick = OnIconClick.empty

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WatchOnlineIconsViewHolder {
        val binding =
            WatchOnlineIconsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WatchOnlineIconsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WatchOnlineIconsViewHolder, position: Int) {
        holder.bind(getItem(position))
        holder.itemView.setOnClickListener {
            onIconClick.onIconClick()
        }
    }

}
