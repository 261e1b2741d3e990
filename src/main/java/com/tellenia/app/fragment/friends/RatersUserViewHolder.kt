/*
 * Holds one inflated friend-row binding and fills its avatar, usernames, correlation bar and
 * follow buttons from a user model.
 */
package com.tellenia.app.fragment.friends

import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.databinding.ItemFriendBinding
import com.tellenia.app.network.responses.RatersUserModel
import com.tellenia.app.platform.bindAvatar
import com.tellenia.app.platform.bindCorrelation
import com.tellenia.app.platform.bindUserName
import com.tellenia.app.platform.setIsVisible

class RatersUserViewHolder(val binding: ItemFriendBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(user: RatersUserModel){
        binding.ivFriendImage.bindAvatar(user.image)
        binding.tvUserName.text = user.username
        binding.tvFirstAndLastName.bindUserName(user)
        binding.pbCorrelation.bindCorrelation(user.correlation)
        // Only one of the two buttons is made visible: isFollowing true shows unfollow, and false
        // shows follow.
        binding.btnFriendUnfollow.setIsVisible(user.isFollowing, true)
        binding.btnFriendFollow.setIsVisible(!user.isFollowing, true)
    }


}
