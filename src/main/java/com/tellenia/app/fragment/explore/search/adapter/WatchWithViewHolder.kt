/*
 * Keeps one watch-with slot's binding and the context the adapter uses to load avatars. bind sets
 * only the correlation bar and the username, leaving visibility and the avatar to the adapter.
 */
package com.tellenia.app.fragment.explore.search.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.databinding.ItemWatchingWithBinding
import com.tellenia.app.network.responses.RatersUserModel
import com.tellenia.app.platform.bindCorrelation

class WatchWithViewHolder(
    val binding: ItemWatchingWithBinding,
    val context: Context
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(user: RatersUserModel) {
        binding.pbCorrelation.bindCorrelation(user.correlation)
        binding.tvUserName.text = user.username
    }
}
