/*
 * Shows a paged list of RatersUserModel users, each row with an avatar, a name, a correlation bar
 * with its percent, and a follow or unfollow button. The paging adapter compares pages in the
 * background with asyncDiff. Each view holder binds one user and sends button taps to
 * onFriendSelectedListener and row taps to onUserSelected, looking the item up by its current
 * position. Follow state changes are left to the caller, which then calls updateFollowStatus to
 * edit the item and rebind its row.
 */
package com.tellenia.app.fragment.search

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.tellenia.app.databinding.ItemRecommendedUsersBinding
import com.tellenia.app.fragment.friends.OnFriendSelectedListener
import com.tellenia.app.fragment.likes.OnUserClick
import com.tellenia.app.network.responses.RatersUserModel
import com.tellenia.app.platform.bindAvatar
import com.tellenia.app.platform.bindCorrelation
import com.tellenia.app.platform.bindCorrelationPercent
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.invisible
import com.tellenia.app.platform.visible

class FacebookUsersAdapter(private val currentUserId: Long) : PagedListAdapter<RatersUserModel, FacebookUsersAdapter.FacebookUsersViewHolder>(asyncDiff) {

    /**
     * This is read when a tap happens, not when the row is bound, so reassigning it also affects
     * rows that are already bound.
     */
    var onFriendSelectedListener: OnFriendSelectedListener = OnFriendSelectedListener.empty
    var onUserSelected: OnUserClick = OnUserClick.empty

    inner class FacebookUsersViewHolder(private val binding: ItemRecommendedUsersBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(user: RatersUserModel) {
            with(binding) {
                ivProfileImage.bindAvatar(user.image)
                tvFirstAndLastName.text = user.username
                pbCorrelation.bindCorrelation(user.correlation)
                tvProgressPercent.bindCorrelationPercent(user.correlation)
                // A null isFollowing counts as not following, so the follow button is shown.
                if (user.isFollowing == true) {
                    btnFriendUnfollow.visible()
                    btnFriendFollow.invisible()
                } else {
                    btnFriendUnfollow.invisible()
                    btnFriendFollow.visible()
                }

                // Both buttons make the same call with the item and its current position, so the
                // listener decides which action applies.
                btnFriendFollow.setOnClickListener {
                    // NO_POSITION means the row is being removed or is not yet laid out, and in
                    // that case the tap does nothing.
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    getItem(bindingAdapterPosition)?.let {
                        onFriendSelectedListener.onFriendSelected(it, bindingAdapterPosition)
                    }
                }
                btnFriendUnfollow.setOnClickListener {
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    getItem(bindingAdapterPosition)?.let {
                        onFriendSelectedListener.onFriendSelected(it, bindingAdapterPosition)
                    }
                }
                this@FacebookUsersViewHolder.itemView.setOnClickListener {
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    getItem(bindingAdapterPosition)?.let { model ->
                        onUserSelected.onUserClick(model)
                    }

                }

                // The current user cannot follow or unfollow themselves
                if (user.id == currentUserId) {
                    btnFriendFollow.gone()
                    btnFriendUnfollow.gone()
                }
            }
        }
    }

    override fun onBindViewHolder(holder: FacebookUsersViewHolder, position: Int) {
        holder.bind(getItem(position)!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FacebookUsersViewHolder(
        ItemRecommendedUsersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .apply {
                // Each item takes 60% of the parent's width
                root.layoutParams = root.layoutParams.apply {
                    // It reads the parent's last measured width. For example, a parent 1001 px
                    // wide gives 1001 - 400 = 601 px, because the 400.4 px part is truncated.
                    width = parent.measuredWidth - (parent.measuredWidth * 0.4).toInt()
                }
            })

    /**
     * Changes the stored item in place and rebinds that row so the visible button swaps. The
     * position must be a valid index into currentList. If the list is null, the change is skipped
     * but the row is still notified.
     */
    fun updateFollowStatus(position: Int, isFollowing: Boolean) {
        currentList?.get(position)?.isFollowing = isFollowing
        notifyItemChanged(position)
    }

    companion object {
        /**
         * Rows are matched by id, and their contents are compared with equals, so a change to any
         * field rebinds the row.
         */
        val asyncDiff = object : DiffUtil.ItemCallback<RatersUserModel>() {
            override fun areItemsTheSame(oldItem: RatersUserModel, newItem: RatersUserModel) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: RatersUserModel, newItem: RatersUserModel) =
                oldItem == newItem
        }
    }
}
