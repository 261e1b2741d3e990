/*
 * Pages through users who can be picked to watch with, showing each user's avatar, names,
 * correlation and a checkbox. The row for currentUserId hides the checkbox and ignores taps. Every
 * other row passes the tapped item and its position to onSelectUser.
 */
package com.tellenia.app.fragment.explore.watch_with.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.databinding.ItemWatchWithFriendUserBinding
import com.tellenia.app.fragment.explore.search.adapter.OnSelectWatchWithUser
import com.tellenia.app.network.responses.RatersUserModel
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.visible

class WatchWithUserPagingAdapter(val currentUserId: Long?) :
    PagingDataAdapter<RatersUserModel, WatchWithUserViewHolder>(asyncDiff) {

    var onSelectUser: OnSelectWatchWithUser = OnSelectWatchWithUser.empty

    companion object {
        val asyncDiff = object : DiffUtil.ItemCallback<RatersUserModel>() {
            override fun areItemsTheSame(
                oldItem: RatersUserModel,
                newItem: RatersUserModel
            ): Boolean {
                // isSelected is part of identity, so a selection change makes DiffUtil see a
                // removal plus an insertion rather than an update of the same row.
                return oldItem.id == newItem.id && oldItem.isSelected == newItem.isSelected
            }

            override fun areContentsTheSame(
                oldItem: RatersUserModel,
                newItem: RatersUserModel
            ): Boolean {
                return oldItem == newItem && oldItem.isSelected == newItem.isSelected
            }
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WatchWithUserViewHolder {
        val binding = ItemWatchWithFriendUserBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return WatchWithUserViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WatchWithUserViewHolder, position: Int) {
        val model = getItem(position)
        // getItem gives null for a placeholder that has not loaded yet; then nothing is bound, but
        // the click listener below is still set.
        model?.let {
            if (it.firstName.isNullOrEmpty()) {
                holder.binding.tvFirstAndLastName.gone()
            } else {
                holder.binding.tvFirstAndLastName.visible()
            }

            // With no currentUserId, every row is selectable.
            if (currentUserId == null || currentUserId != it.id) {
                holder.binding.selectedUser.visible()
            } else {
                holder.binding.selectedUser.gone()
            }

            holder.bind(it)
        }

        holder.itemView.setOnClickListener {
            // The position is read at tap time rather than captured at bind, so it stays correct
            // after inserts or removals. NO_POSITION means the row is no longer attached to the
            // adapter.
            val position = holder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            val item = getItem(position)
            if (item != null) {
                val id = item.id
                if (currentUserId == null || id != currentUserId) {
                    onSelectUser.onSelectUser(item, position)
                }
            }
        }

    }

}
