/*
 * Shows a paged list of users as friend rows, diffing pages by user id and field equality.
 * onBindViewHolder fills each row through RatersUserViewHolder, then wires the follow and unfollow
 * buttons to onFriendSelectedListener and the whole row to onUserSelected; both start as no-op
 * instances until a caller replaces them. The two update methods take a row position and a follow
 * result, write the following flag into the loaded item and redraw that row. currentUserId should
 * be set so that the signed-in user's row loses its follow buttons.
 */
package com.tellenia.app.fragment.friends

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.databinding.ItemFriendBinding
import com.tellenia.app.network.responses.FollowResponse
import com.tellenia.app.network.responses.RatersUserModel
import com.tellenia.app.platform.gone
import com.tellenia.domain.model.user.FollowUserResult

class FriendsAdapter(var currentUserId: Long = 0): PagedListAdapter<RatersUserModel, RatersUserViewHolder>(
    ASYNC_DIFF) {

    companion object{
        /**
         * Two rows hold the same user when their ids match, and their contents are unchanged only
         * when the models compare equal.
         */
        val ASYNC_DIFF = object : DiffUtil.ItemCallback<RatersUserModel>() {
            override fun areItemsTheSame(
                oldItem: RatersUserModel,
                newItem: RatersUserModel
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: RatersUserModel,
                newItem: RatersUserModel
            ): Boolean = oldItem == newItem
        }
    }

    var onFriendSelectedListener = OnFriendSelectedListener.empty
    var onUserSelected = OnUserSelected.empty

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatersUserViewHolder {
        val itemFriendBinding = ItemFriendBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return RatersUserViewHolder(itemFriendBinding)
    }

    override fun onBindViewHolder(holder: RatersUserViewHolder, position: Int) {
        holder.bind(getItem(holder.adapterPosition)!!)


        // Each listener reads the position at click time rather than at bind time, and it ignores
        // clicks while the row has no adapter position.
        holder.binding.btnFriendFollow.setOnClickListener{
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            onFriendSelectedListener.onFriendSelected(getItem(pos) ?: return@setOnClickListener, pos)
        }
        holder.binding.btnFriendUnfollow.setOnClickListener{
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            onFriendSelectedListener.onFriendSelected(getItem(pos) ?: return@setOnClickListener, pos)
        }

        holder.itemView.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            onUserSelected.onUserSelected(getItem(pos) ?: return@setOnClickListener)
        }

        // Hide follow buttons for the current user's own entry
        if(getItem(holder.adapterPosition)!!.id == currentUserId){
            holder.binding.btnFriendFollow.gone()
            holder.binding.btnFriendUnfollow.gone()
        }
    }

    fun updateFollowedState(followResults: Pair<Long, FollowUserResult>){
        // The Long position is narrowed with toInt, and a position outside the loaded list is
        // ignored. Because the item is changed in place, notifyItemChanged is what redraws the
        // row.
        currentList?.getOrNull(followResults.first.toInt())?.let {
            it.isFollowing = followResults.second.isFollowing
            notifyItemChanged(followResults.first.toInt())
        }
    }

    fun updateFollowedUserState(followResults: Pair<Int, FollowResponse>){
        currentList?.getOrNull(followResults.first)?.let {
            it.isFollowing = followResults.second.is_following
            notifyItemChanged(followResults.first)
        }
    }
}
