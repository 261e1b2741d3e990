/*
 * Shows popular users as rows with avatar, user name, full name, correlation bar, review and
 * rating counts, and a follow or unfollow button. Lists arrive through ListAdapter's submitList
 * and are diffed by id and then by equality. Follow and unfollow clicks go to
 * onFriendSelectedListener together with the row position. A click on the row itself goes to
 * onUserSelected. updateFollowState later flips the flag on the same item in place and redraws
 * only that row.
 */
package com.tellenia.app.fragment.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.databinding.ItemCorrelatedUsersBinding
import com.tellenia.app.fragment.friends.OnFriendSelectedListener
import com.tellenia.app.fragment.likes.OnUserClick
import com.tellenia.app.network.responses.RatersUserModel
import com.tellenia.app.platform.bindAvatar
import com.tellenia.app.platform.bindCorrelation
import com.tellenia.app.platform.bindUserName
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.invisible
import com.tellenia.app.platform.visible

/**
 * currentUserId is mutable, but rows already bound keep their button visibility until they are
 * bound again.
 */
class PopularUsersAdapter(
    var currentUserId: Long
) : ListAdapter<RatersUserModel, PopularUsersAdapter.CorrelatedUsersViewHolder>(asyncDiff) {

    /**
     * Follow and unfollow both call this one method, so the receiver has to read the item's
     * isFollowing to tell the two actions apart.
     */
    var onFriendSelectedListener: OnFriendSelectedListener = OnFriendSelectedListener.empty

    var onUserSelected: OnUserClick = OnUserClick.empty

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CorrelatedUsersViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding =
            ItemCorrelatedUsersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CorrelatedUsersViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CorrelatedUsersViewHolder, position: Int) {
        val friend = getItem(position)
        holder.bind(friend)
    }

    /**
     * Changes the item held in `currentList` in place instead of submitting a new list, so the row
     * redraw has to be requested here. Positions past the end of `currentList` (a result replayed
     * before the list) are ignored.
     */
    fun updateFollowState(position: Int, isFollowing: Boolean) {
        val user = currentList.getOrNull(position) ?: return
        user?.isFollowing = isFollowing
        // The list object is not replaced, so ListAdapter runs no diff; this call is what makes
        // RecyclerView rebind the row at position.
        notifyItemChanged(position)
    }

    inner class CorrelatedUsersViewHolder(
        private val binding: ItemCorrelatedUsersBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every view and listener is set on each bind, because a recycled holder still carries the
         * previous user's button state.
         */
        fun bind(user: RatersUserModel) {
            binding.apply {
                ivProfileImage.bindAvatar(user.image)
                tvUsername.text = user.username
                tvFirstAndLastName.bindUserName(user)
                pbCorrelation.bindCorrelation(user.correlation)
                tvReviewCount.text = user.ratingsWithDescriptionCount.toString()
                tvRatedCount.text = user.ratingsCount.toString()
                // Exactly one of the two buttons is shown: isFollowing true shows unfollow, false
                // shows follow.
                if (user.isFollowing) {
                    btnFriendUnfollow.visible()
                    btnFriendFollow.invisible()
                } else {
                    btnFriendUnfollow.invisible()
                    btnFriendFollow.visible()
                }
                btnFriendFollow.setOnClickListener() {
                    // The item is looked up again at click time instead of capturing user. A click
                    // on a holder that is no longer bound has bindingAdapterPosition NO_POSITION
                    // (-1), so getOrNull yields null and the click is dropped.
                    currentList.getOrNull(bindingAdapterPosition)?.let {
                        onFriendSelectedListener.onFriendSelected(
                            it,
                            bindingAdapterPosition
                        )
                    }
                }
                btnFriendUnfollow.setOnClickListener() {
                    currentList.getOrNull(bindingAdapterPosition)?.let {
                        onFriendSelectedListener.onFriendSelected(
                            it,
                            bindingAdapterPosition
                        )
                    }
                }
                itemView.setOnClickListener() {
                    // Same lookup as the buttons, so a stale row never reports a user.
                    currentList.getOrNull(bindingAdapterPosition)?.let { onUserSelected.onUserClick(it) }
                }
                // The current user cannot follow themselves
                if (user.id == currentUserId) {
                    // This runs after the visibility choice above, so it overrides it and hides
                    // both buttons on the user's own row.
                    btnFriendFollow.gone()
                    btnFriendUnfollow.gone()
                }
            }
        }
    }

    companion object {
        /**
         * An item with the same id keeps its row, which allows a move animation. The row is
         * rebound only when RatersUserModel's equals reports a difference.
         */
        val asyncDiff = object : DiffUtil.ItemCallback<RatersUserModel>() {
            override fun areItemsTheSame(
                oldItem: RatersUserModel,
                newItem: RatersUserModel
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: RatersUserModel,
                newItem: RatersUserModel
            ): Boolean =
                oldItem == newItem
        }
    }
}
