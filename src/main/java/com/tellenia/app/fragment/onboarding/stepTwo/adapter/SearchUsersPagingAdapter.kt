/*
 * Shows searched users in a paged list, one row per SearchedUser, each with an avatar, name,
 * correlation bar and a follow or unfollow button. Button clicks are handed to the two constructor
 * callbacks along with the user and the row's adapter position. Once a follow action returns,
 * updateFollowState writes the new flag into the loaded item and asks for that row to be rebound,
 * so bind swaps which button shows. asyncDiff tells the paging diff which rows are the same user
 * and whether their contents changed.
 */
package com.tellenia.app.fragment.onboarding.stepTwo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.databinding.ItemSearchUserBinding
import com.tellenia.app.platform.bindAvatar
import com.tellenia.app.platform.bindCorrelation
import com.tellenia.app.platform.bindUserName
import com.tellenia.app.platform.invisible
import com.tellenia.app.platform.visible
import com.tellenia.domain.model.user.FollowUserResult
import com.tellenia.domain.model.user.SearchedUser

class SearchUsersPagingAdapter(
    val onFollowUserClick: (SearchedUser, Int) -> Unit,
    val onUnFollowUserClick: (SearchedUser, Int) -> Unit
) : PagingDataAdapter<SearchedUser, SearchUsersPagingAdapter.OnboardingSearchUserViewHolder>(asyncDiff) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OnboardingSearchUserViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return OnboardingSearchUserViewHolder(
            ItemSearchUserBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: OnboardingSearchUserViewHolder, position: Int) {
        // PagingDataAdapter.getItem returns null for a placeholder that has not loaded yet, and
        // such a row is left unbound.
        getItem(position)?.let { searchUser ->
            holder.bind(searchUser)
        }
    }

    /**
     * Updates the follow state of the current search user
     * @param position: The current position of the user
     * @param followResult: [FollowUserResult] result from the follow action call
     */
    fun updateFollowState(position: Int, followResult: FollowUserResult?) {
        // Update the follow status of the current user
        getItem(position)?.apply {
            // A null followResult marks the user as not following.
            this.isFollowing = followResult?.isFollowing ?: false
        }
        // Changing the item's field does not redraw anything by itself, so this rebind is needed
        // for bind to show the other button.
        notifyItemChanged(position)
    }

    inner class OnboardingSearchUserViewHolder(
        val binding: ItemSearchUserBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(user: SearchedUser) {
            binding.ivUserImage.bindAvatar(user.image)
            binding.tvUserName.text = user.username
            binding.tvFirstAndLastName.bindUserName(user)
            binding.pbCorrelation.bindCorrelation(user.correlation)
            // Only one of the two buttons is visible at a time, and it is chosen from the item's
            // isFollowing flag.
            if (user.isFollowing) {
                binding.btnFriendUnfollow.visible()
                binding.btnFriendFollow.invisible()
            } else {
                binding.btnFriendUnfollow.invisible()
                binding.btnFriendFollow.visible()
            }
            binding.btnFriendFollow.setOnClickListener {
                // bindingAdapterPosition is read when the click happens, not when the row was
                // bound, so it matches the row's current position.
                onFollowUserClick(user, bindingAdapterPosition)
            }
            binding.btnFriendUnfollow.setOnClickListener {
                onUnFollowUserClick(user, bindingAdapterPosition)
            }
        }
    }

    companion object {
        /**
         * Rows are matched by id, and their contents by equals, so a change to any field that
         * equals compares causes a rebind.
         */
        val asyncDiff =
            object : DiffUtil.ItemCallback<SearchedUser>() {
                override fun areItemsTheSame(
                    oldItem: SearchedUser,
                    newItem: SearchedUser
                ) = oldItem.id == newItem.id

                override fun areContentsTheSame(
                    oldItem: SearchedUser,
                    newItem: SearchedUser
                ) = oldItem == newItem
            }
    }
}
