/*
 * Shows one Cinema's poster image in a list item through bindAvatar; the holder keeps no other
 * state and sets no listeners.
 */
package com.tellenia.app.fragment.movie

import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.databinding.WatchOnlineIconsBinding
import com.tellenia.app.network.responses.Cinema
import com.tellenia.app.platform.bindAvatar

class WatchOnlineIconsViewHolder(
    private val binding: WatchOnlineIconsBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(cinema: Cinema) {
        binding.ivMoviePoster.bindAvatar(cinema.poster)
    }
}
