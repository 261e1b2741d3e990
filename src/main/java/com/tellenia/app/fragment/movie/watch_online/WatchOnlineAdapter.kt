/*
 * Shows Cinema entries as rows with a poster and a name, and passes a tapped row's cinema_link to
 * a listener. ListAdapter compares each submitted list with the previous one using ASYNC_DIFF.
 * onCreateViewHolder inflates rows, and onBindViewHolder fills them through
 * WatchOnlineViewHolder.bind and attaches the click handler. onItemClick must be assigned before
 * any row is tapped, because reading an unset lateinit property throws.
 */
package com.tellenia.app.fragment.movie.watch_online

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.databinding.ItemWatchOnlineBinding
import com.tellenia.app.network.responses.Cinema
import com.tellenia.app.platform.bindAvatar

class WatchOnlineAdapter : ListAdapter<Cinema, WatchOnlineAdapter.WatchOnlineViewHolder>(ASYNC_DIFF) {
    lateinit var onItemClick: OnWatchOnlineClick

    companion object {
        /**
         * Both checks compare only name, so an entry whose name is unchanged is treated as the
         * same, unchanged item.
         */
        val ASYNC_DIFF = object : DiffUtil.ItemCallback<Cinema>() {
            override fun areItemsTheSame(oldItem: Cinema, newItem: Cinema): Boolean {
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(oldItem: Cinema, newItem: Cinema): Boolean {
                return oldItem.name == newItem.name
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WatchOnlineViewHolder {
        val binding = ItemWatchOnlineBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return WatchOnlineViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WatchOnlineViewHolder, position: Int) {
        holder.bind(getItem(position))
        holder.itemView.setOnClickListener{
            // The position is read when the click happens, because rows can move after binding.
            // NO_POSITION means the row is no longer attached to the adapter's data.
            val currentPosition = holder.bindingAdapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                onItemClick.onWatchOnlineClick(getItem(currentPosition).cinema_link)
            }
        }
    }


    inner class WatchOnlineViewHolder(private val binding: ItemWatchOnlineBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(cinema: Cinema) {
            with(binding) {
                onlineIcon.bindAvatar(cinema.poster)
                tvCinemaName.text = cinema.name

            }
        }
    }
}
