/*
 * Fills one list row from a UserInfo: avatar, username, correlation view, and a pro label shown
 * only when proActive is true.
 */
package com.tellenia.app.fragment.toWatchUsersList

import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.databinding.ItemWatchedBinding
import com.tellenia.app.platform.bindAvatar
import com.tellenia.app.platform.bindCorrelation
import com.tellenia.app.platform.setIsVisible
import com.tellenia.domain.model.user.UserInfo

class ToWatchViewHolder(private val binding: ItemWatchedBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Every view is set on each bind, so a recycled row keeps nothing from its previous user.
     */
    fun bind(user: UserInfo) {
        binding.userImage.bindAvatar(user.image)
        binding.userUsername.text = user.username
        binding.pbCorrelation.bindCorrelation(user.correlation)
        binding.proLabel.setIsVisible(user.proActive)
    }

}
