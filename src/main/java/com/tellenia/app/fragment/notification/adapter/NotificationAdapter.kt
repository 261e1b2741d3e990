/*
 * Shows a paged list of notifications in a RecyclerView. Each row gets its own inflated binding
 * and is filled by NotificationViewHolder. Taps go to whatever OnNotificationClick is assigned.
 * The diff callback lets the paging library tell moved rows from changed ones.
 */
package com.tellenia.app.fragment.notification.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.databinding.ItemNotificationBinding
import com.tellenia.domain.model.notification.Notification

class NotificationAdapter(
) : PagingDataAdapter<Notification, NotificationViewHolder>(ASYNC_DIFF) {

    /**
     * Starts as the no-op listener, so taps before assignment are ignored; assign a listener to
     * receive clicks.
     */
    var onNotificationClick = OnNotificationClick.empty

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val binding = ItemNotificationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return NotificationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.bind(getItem(position)!!)
        holder.itemView.setOnClickListener {
            // Read at tap time rather than captured at bind, because rows can shift after binding;
            // NO_POSITION means the holder is leaving the list.
            val currentPosition = holder.bindingAdapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                onNotificationClick.onNotificationClick(getItem(currentPosition)!!)
            }
        }
    }

    companion object {
        val ASYNC_DIFF = object : DiffUtil.ItemCallback<Notification>() {
            // The same id marks the same notification, so an edited item is rebound in place and
            // not animated as a new row.
            override fun areItemsTheSame(oldItem: Notification, newItem: Notification) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Notification, newItem: Notification) =
                oldItem == newItem
        }
    }
}
