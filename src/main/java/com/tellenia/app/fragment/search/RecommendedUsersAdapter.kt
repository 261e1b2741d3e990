/*
 * Shows recommended users as fixed-width cards with avatar, user name, correlation bar and
 * correlation percent, plus a follow or unfollow button. Lists arrive through ListAdapter's
 * submitList and are diffed by id and then by equality. Follow and unfollow clicks go to
 * onFriendSelectedListener with the card position, and card clicks go to onUserSelected.
 * updateFollowStatus mutates the item already in currentList and redraws only its card. Both
 * buttons are hidden on the card whose id equals currentUserId.
 */
package com.tellenia.app.fragment.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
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

class RecommendedUsersAdapter(
    val currentUserId: Long
) : ListAdapter<RatersUserModel, RecommendedUsersAdapter.RecommendedUsersViewHolder>(asyncDiff) {

    /**
     * Follow and unfollow share this one callback, so the receiver decides which action applies
     * from the item's isFollowing.
     */
    var onFriendSelectedListener: OnFriendSelectedListener = OnFriendSelectedListener.empty

    var onUserSelected: OnUserClick = OnUserClick.empty

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecommendedUsersViewHolder {
        // The binding is inflated with attachToRoot false so that root.layoutParams comes from the
        // parent and can be resized before RecyclerView adds the view.
        val binding = ItemRecommendedUsersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each item takes 65% of the parent's measured width
        val layoutParams = binding.root.layoutParams
        // Width is parent width minus 35%, truncated. For example, measuredWidth 1000 gives 1000 -
        // 350 = 650. measuredWidth is read when the holder is created, so a parent that has not
        // been measured yet yields 0.
        layoutParams.width = parent.measuredWidth - (parent.measuredWidth * 0.35).toInt()
        // The params are assigned back so the view picks up the changed width.
        binding.root.layoutParams = layoutParams
        return RecommendedUsersViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecommendedUsersViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Changes the item in `currentList` in place, so the redraw is requested explicitly.
     * Positions past the end of `currentList` (a result replayed before the list) are ignored.
     */
    fun updateFollowStatus(position: Int, isFollowing: Boolean) {
        val user = currentList.getOrNull(position) ?: return
        user?.isFollowing = isFollowing
        // The list is not resubmitted, so no diff runs. This is the only thing that redraws the
        // card.
        notifyItemChanged(position)
    }

    inner class RecommendedUsersViewHolder(
        private val binding: ItemRecommendedUsersBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * All views and listeners are reset on each bind because recycled holders keep the
         * previous user's state.
         */
        fun bind(user: RatersUserModel) {
            binding.apply {
                ivProfileImage.bindAvatar(user.image)
                tvFirstAndLastName.text = user.username
                pbCorrelation.bindCorrelation(user.correlation)
                // The bar and the percent text are driven by the same correlation value.
                tvProgressPercent.bindCorrelationPercent(user.correlation)
                // isFollowing true shows unfollow, and false shows follow. The other button is
                // hidden.
                if (user.isFollowing) {
                    btnFriendUnfollow.visible()
                    btnFriendFollow.invisible()
                } else {
                    btnFriendUnfollow.invisible()
                    btnFriendFollow.visible()
                }
                btnFriendFollow.setOnClickListener() {
                    // The item is read from currentList at click time. NO_POSITION (-1) on a
                    // detached holder makes getOrNull return null, so the click is ignored.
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
                    // The same position lookup is used, so a click on a detached card does
                    // nothing.
                    currentList.getOrNull(bindingAdapterPosition)?.let { onUserSelected.onUserClick(it) }
                }
                // The current user cannot follow themselves
                if (user.id == currentUserId) {
                    // Placed after the follow/unfollow choice so it overrides it for the current
                    // user's own card.
                    btnFriendFollow.gone()
                    btnFriendUnfollow.gone()
                }
            }
        }
    }

    companion object {
        /**
         * Cards with equal ids keep their identity across submits, and they are rebound only when
         * equals on RatersUserModel differs.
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
