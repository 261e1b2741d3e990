/*
 * Fills one selectable user row from a RatersUserModel that may be null. A null user sets the
 * texts to null, passes a null correlation on and leaves the checkbox unchecked. The adapter
 * decides whether the name line and checkbox are shown.
 */
package com.tellenia.app.fragment.explore.watch_with.adapter

import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.databinding.ItemWatchWithFriendUserBinding
import com.tellenia.app.network.responses.RatersUserModel
import com.tellenia.app.platform.bindAvatar
import com.tellenia.app.platform.bindCorrelation

class WatchWithUserViewHolder(val binding: ItemWatchWithFriendUserBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(user: RatersUserModel?) {
        binding.friendImage.bindAvatar(user?.image)
        binding.friendUsername.text = user?.username
        binding.tvFirstAndLastName.text = user?.firstName
        binding.pbCorrelation.bindCorrelation(user?.correlation)
        binding.selectedUser.isChecked = user?.isSelected ?: false
    }
}
