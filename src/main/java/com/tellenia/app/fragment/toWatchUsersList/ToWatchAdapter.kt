/*
 * Turns paged UserInfo items into ToWatchViewHolder rows and reports taps through onUserSelected
 * with the tapped user's id. asyncDiff lets the paging library match rows by id and redraw only
 * those whose data changed.
 */
package com.tellenia.app.fragment.toWatchUsersList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.databinding.ItemWatchedBinding
import com.tellenia.domain.model.user.UserInfo

class ToWatchAdapter(
    val onUserSelected: (Long) -> Unit
) : PagingDataAdapter<UserInfo, ToWatchViewHolder>(
    asyncDiff
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToWatchViewHolder {
        val binding =
            ItemWatchedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ToWatchViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ToWatchViewHolder, position: Int) {
        // getItem returns null for a placeholder that is not yet loaded, and then bind is skipped.
        getItem(position)?.let { user ->
            holder.bind(user)
        }
        holder.itemView.setOnClickListener {
            // The position is read at tap time rather than captured at bind, because rows shift as
            // pages load. NO_POSITION means the row is being removed.
            val position = holder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            val user = getItem(position)
            // A tap on an item that is not loaded reports -1 as the id.
            onUserSelected(user?.id ?: -1L)
        }
    }

    companion object {
        val asyncDiff = object : DiffUtil.ItemCallback<UserInfo>() {
            override fun areItemsTheSame(oldItem: UserInfo, newItem: UserInfo): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: UserInfo, newItem: UserInfo): Boolean {
                return oldItem == newItem
            }
        }
    }

}
