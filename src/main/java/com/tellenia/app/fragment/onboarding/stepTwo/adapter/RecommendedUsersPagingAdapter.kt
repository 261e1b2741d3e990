/*
 * Shows recommended users page by page with avatar, username, rating counts and correlation, plus
 * one button whose label and colors follow the user's follow flag. Pressing the button sends the
 * user and its current position to the unfollow or the follow callback, depending on that flag.
 * The caller then reports the result through updateFollowState, which writes the new flag onto the
 * stored item and rebinds the row so the button is restyled. The diff callback treats rows with
 * the same id as one item and compares their contents with equals.
 */
package com.tellenia.app.fragment.onboarding.stepTwo.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.R
import com.tellenia.app.databinding.ItemRecommendedUserBinding
import com.tellenia.app.platform.bindAvatar
import com.tellenia.app.platform.bindCorrelation
import com.tellenia.app.platform.bindCorrelationPercent
import com.tellenia.app.platform.gone
import com.tellenia.domain.model.user.FollowUserResult
import com.tellenia.domain.model.user.PopularUser

class RecommendedUsersPagingAdapter(
    val onFollowUserClick: (PopularUser, position: Int) -> Unit,
    val onUnFollowUserClick: (PopularUser, position: Int) -> Unit,
) : PagingDataAdapter<PopularUser, RecommendedUsersPagingAdapter.OnboardingMovieSearchViewHolder>(asyncDiff) {

    inner class OnboardingMovieSearchViewHolder(
        val binding: ItemRecommendedUserBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(user: PopularUser) {
            binding.ivProfileImage.bindAvatar(user.image)
            binding.tvUsername.text = user.username
            // This layout never shows a full name; hiding it on each bind keeps it hidden in every
            // recycled view.
            binding.tvFirstAndLastName.gone()
            binding.tvReviewCount.text = user.ratingsWithDescriptionCount.toString()
            binding.tvRatedCount.text = user.ratingsCount.toString()
            binding.tvProgressPercent.bindCorrelationPercent(user.correlation)
            binding.pbCorrelation.bindCorrelation(user.correlation)
            // Each branch sets the label, background tint and text color, so a view recycled from
            // the other state is fully restyled. Following gives a white button with blue text;
            // not following gives the reverse.
            if (user.isFollowing) {
                binding.btnAddFriend.setText(R.string.Action_Unfollow)
                binding.btnAddFriend.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                binding.btnAddFriend.setTextColor(
                    ResourcesCompat.getColor(
                        itemView.context.resources,
                        R.color.blue_follow_button,
                        itemView.context.theme
                    )
                )
            } else {
                binding.btnAddFriend.setText(R.string.Explore_AddFriend)
                binding.btnAddFriend.backgroundTintList = ColorStateList.valueOf(
                    ResourcesCompat.getColor(
                        itemView.context.resources,
                        R.color.blue_follow_button,
                        itemView.context.theme
                    )
                )
                binding.btnAddFriend.setTextColor(Color.WHITE)
            }
            binding.btnAddFriend.setOnClickListener {
                // Reads the flag when the button is pressed, not when it is bound, so if
                // updateFollowState has changed this same object, the press already goes to the
                // other callback.
                if (user.isFollowing) {
                    // bindingAdapterPosition is read at press time, so it reflects moves since
                    // binding; it is NO_POSITION (-1) once the row is no longer bound to this
                    // adapter.
                    onUnFollowUserClick(user, bindingAdapterPosition)
                } else {
                    onFollowUserClick(user, bindingAdapterPosition)
                }
            }

        }

    }

    fun updateFollowState(position: Int, followResult: FollowUserResult?) {
        // A null result sets the flag to false, so the button goes back to the add-friend style.
        // If the position has no loaded item, only the refresh happens.
        getItem(position)?.isFollowing = followResult?.isFollowing ?: false
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingMovieSearchViewHolder {
        val binding = ItemRecommendedUserBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OnboardingMovieSearchViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OnboardingMovieSearchViewHolder, position: Int) {
        getItem(position)?.let { user ->
            holder.bind(user)
        }
    }

    companion object {
        val asyncDiff: DiffUtil.ItemCallback<PopularUser> =
            object : DiffUtil.ItemCallback<PopularUser>() {

                override fun areItemsTheSame(oldItem: PopularUser, newItem: PopularUser): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(oldItem: PopularUser, newItem: PopularUser): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
