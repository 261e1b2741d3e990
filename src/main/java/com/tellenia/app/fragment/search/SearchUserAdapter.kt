/*
 * Shows paged user search results, one row per user with avatar, username, full name, a
 * correlation bar and a follow or unfollow button. A tap on a row goes to onUserSelected, and
 * either button goes to onFriendSelectedListener with the model and its adapter position. The
 * caller can then call updateFollowStatus to change that model and redraw its row. The host sets
 * the two listeners and currentUserId, a mutable field that hides the buttons on the row for that
 * user.
 */
package com.tellenia.app.fragment.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.databinding.ItemSearchUserBinding
import com.tellenia.app.fragment.friends.OnFriendSelectedListener
import com.tellenia.app.fragment.friends.OnUserSelected
import com.tellenia.app.network.responses.RatersUserModel
import com.tellenia.app.platform.bindAvatar
import com.tellenia.app.platform.bindCorrelation
import com.tellenia.app.platform.bindUserName
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.invisible
import com.tellenia.app.platform.visible

class SearchUserAdapter :
    PagedListAdapter<RatersUserModel, SearchUserAdapter.SearchUserViewHolder>(
        ASYNC_DIFF
    ) {
    var onFriendSelectedListener: OnFriendSelectedListener = OnFriendSelectedListener.empty
    var onUserSelected: OnUserSelected = OnUserSelected.empty
    var currentUserId: Long = 0L

    companion object {
        /**
         * Rows are matched by id and are redrawn when the old and new models are not equal under
         * ==.
         */
        val ASYNC_DIFF = object : DiffUtil.ItemCallback<RatersUserModel>() {
            override fun areItemsTheSame(oldItem: RatersUserModel, newItem: RatersUserModel) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: RatersUserModel, newItem: RatersUserModel) =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SearchUserViewHolder(
            ItemSearchUserBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: SearchUserViewHolder, position: Int) {
        val profile = getItem(position)
        // PagedListAdapter returns null for placeholder slots, so the !! makes binding a
        // placeholder throw.
        holder.bind(profile!!)

        holder.itemView.setOnClickListener {
            // The position is read when the click happens, not captured from the bind, because the
            // row may have moved since; NO_POSITION appears while the item is being removed or the
            // layout is pending.
            if (holder.absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            getItem(holder.absoluteAdapterPosition)?.let { user ->
                onUserSelected.onUserSelected(user)
            }
        }
    }

    /**
     * Changes isFollowing on the model object held by the current PagedList and rebinds that row;
     * a position at or past the list size is ignored, so with 20 loaded items, position 20 does
     * nothing.
     */
    fun updateFollowStatus(position: Int, isFollowing: Boolean) {
        if (currentList != null && (currentList?.size ?: 0) > position) {
            // The model is changed in place, so the diff callback never sees a change;
            // notifyItemChanged is the only thing that redraws the row.
            currentList?.get(position)?.isFollowing = isFollowing
            notifyItemChanged(position)
        }
    }

    inner class SearchUserViewHolder(
        private val binding: ItemSearchUserBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(user: RatersUserModel) {
            binding.ivUserImage.bindAvatar(user.image)
            binding.tvUserName.text = user.username
            binding.tvFirstAndLastName.bindUserName(user)
            binding.pbCorrelation.bindCorrelation(user.correlation)

            if (user.isFollowing) {
                binding.btnFriendUnfollow.visible()
                binding.btnFriendFollow.invisible()
            } else {
                binding.btnFriendUnfollow.invisible()
                binding.btnFriendFollow.visible()
            }

            // Both buttons call the same listener, so the listener must read model.isFollowing to
            // tell a follow from an unfollow; the listeners are set again on every bind.
            binding.btnFriendFollow.setOnClickListener {
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                getItem(absoluteAdapterPosition)?.let { model ->
                    onFriendSelectedListener.onFriendSelected(
                        model,
                        absoluteAdapterPosition
                    )
                }
            }

            binding.btnFriendUnfollow.setOnClickListener {
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                getItem(absoluteAdapterPosition)?.let { model ->
                    onFriendSelectedListener.onFriendSelected(
                        model,
                        absoluteAdapterPosition
                    )
                }
            }

            // This runs after the visibility branch so that it overrides it; with the default
            // currentUserId of 0, no buttons are hidden unless a user has id 0.
            if (user.id == currentUserId) {
                binding.btnFriendFollow.gone()
                binding.btnFriendUnfollow.gone()
            }
        }
    }
}
