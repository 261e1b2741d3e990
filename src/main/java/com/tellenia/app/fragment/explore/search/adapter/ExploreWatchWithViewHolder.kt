/*
 * Draws one watch-with avatar: for a real user it loads the image through Glide with a background
 * and placeholder, and otherwise it shows a grey add-user icon with no background.
 */
package com.tellenia.app.fragment.explore.search.adapter

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.tellenia.app.R
import com.tellenia.app.databinding.ItemExploreWatchingWithBinding
import com.tellenia.app.network.responses.RatersUserModel

class ExploreWatchWithViewHolder(
    val binding: ItemExploreWatchingWithBinding,
    val context: Context
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(user: RatersUserModel) {
        // This branch needs both an image and a positive id, so the padding entries from
        // ExploreWatchWithAdapter, which have id 0, take the else branch.
        if (user.image != null && user.id > 0L) {
            binding.ivWatchWithAvatar.background =
                ContextCompat.getDrawable(context, R.drawable.avatar_background)
            Glide
                .with(context)
                .load(user.image)
                .apply(RequestOptions.centerCropTransform())
                .placeholder(R.drawable.user_placeholder)
                .into(binding.ivWatchWithAvatar)
        } else {
            // The background is cleared because a recycled holder may still have the avatar
            // background from an earlier user.
            binding.ivWatchWithAvatar.background = null
            Glide
                .with(context)
                .load(R.drawable.explore_add_user_grey_filled)
                .into(binding.ivWatchWithAvatar)
        }
    }
}
