/*
 * Shows Facebook users page by page in cards that show avatar, names, correlation and rating
 * counts, with the follow or unfollow button chosen by each user's follow flag. Tapping a card
 * passes the user and its position to the caller's callback. The caller later reports the result
 * through updateFollowState, which sets the stored item's flag and rebinds that row. The diff
 * callback matches rows by id and compares their contents with equals.
 */
package com.tellenia.app.fragment.onboarding.stepTwo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.databinding.ItemFacebookUsersBinding
import com.tellenia.app.platform.bindAvatar
import com.tellenia.app.platform.bindCorrelation
import com.tellenia.app.platform.bindCorrelationPercent
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.visible
import com.tellenia.domain.model.user.FacebookUser
import com.tellenia.domain.model.user.FollowUserResult

class FacebookFriendsPagingAdapter(
    val onFollowUserClick: (FacebookUser, position: Int) -> Unit,
) : PagingDataAdapter<FacebookUser, FacebookFriendsPagingAdapter.OnboardingMovieSearchViewHolder>(asyncDiff) {

    inner class OnboardingMovieSearchViewHolder(
        val binding: ItemFacebookUsersBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(user: FacebookUser) {
            binding.ivProfileImage.bindAvatar(user.image)
            binding.tvUsername.text = user.userName
            binding.tvFirstAndLastName.text = "${user.firstName} ${user.lastName}"
            binding.tvProgressPercent.bindCorrelationPercent(user.correlation)
            binding.pbCorrelation.bindCorrelation(user.correlation)
            binding.tvRatedCount.text = user.ratingsCount.toString()
            binding.tvReviewCount.text = user.ratingsWithDescriptionCount.toString()
            // Both buttons are set in each branch, so a recycled view never keeps the previous
            // user's button state.
            if (user.isFollowing) {
                binding.btnFriendFollow.gone()
                binding.btnFriendUnfollow.visible()
            } else {
                binding.btnFriendFollow.visible()
                binding.btnFriendUnfollow.gone()
            }
        }

    }

    fun updateFollowState(position: Int, followResult: FollowUserResult?) {
        // Writes the flag onto the item held by the adapter, and a null result counts as not
        // following. If the position has no loaded item, the write is skipped but the row is still
        // refreshed.
        getItem(position)?.isFollowing = followResult?.isFollowing ?: false
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingMovieSearchViewHolder {
        val binding = ItemFacebookUsersBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Each item takes 70% of the parent's width
        binding.root.layoutParams = binding.root.layoutParams.apply {
            // Uses the parent's measured width when the view is created. A 1000 px parent gives
            // 1000 - 300 = 700 px, and 1001 px gives 1001 - 300 = 701 because the 30% part is
            // truncated.
            width = parent.measuredWidth - (parent.measuredWidth * 0.3).toInt()
        }
        return OnboardingMovieSearchViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OnboardingMovieSearchViewHolder, position: Int) {
        getItem(position)?.let { user ->
            holder.bind(user)
            // The listener keeps the position from this bind, and the whole card, not a button,
            // fires the callback whether or not the user is followed.
            holder.itemView.setOnClickListener {
                onFollowUserClick(user, position)
            }
        }
    }

    companion object {
        val asyncDiff: DiffUtil.ItemCallback<FacebookUser> =
            object : DiffUtil.ItemCallback<FacebookUser>() {

                override fun areItemsTheSame(oldItem: FacebookUser, newItem: FacebookUser): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(oldItem: FacebookUser, newItem: FacebookUser): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
