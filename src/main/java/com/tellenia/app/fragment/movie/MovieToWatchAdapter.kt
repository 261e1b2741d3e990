/*
 * Shows a row of user avatars through a ListAdapter, which diffs each submitted list in the
 * background using asyncDiff. Every avatar tap calls the same onItemClickListener without saying
 * which user was tapped. showSmallSizedIcons shrinks all avatars to one dimension resource.
 */
package com.tellenia.app.fragment.movie

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.R
import com.tellenia.app.databinding.ItemMovieToWatchBinding
import com.tellenia.app.network.responses.RatersUserModel
import com.tellenia.app.platform.bindAvatar

class MovieToWatchAdapter(
    val showSmallSizedIcons: Boolean = false,
    val onItemClickListener: () -> Unit
) : ListAdapter<RatersUserModel, MovieToWatchAdapter.MovieToWatchViewHolder>(asyncDiff) {

    companion object {
        /**
         * Two users with the same id are treated as the same row; if equals then reports a
         * difference, that row is rebound with the new data.
         */
        val asyncDiff
                : DiffUtil.ItemCallback<RatersUserModel> =
            object : DiffUtil.ItemCallback<RatersUserModel>() {
                override fun areItemsTheSame(
                    oldItem: RatersUserModel,
                    newItem: RatersUserModel
                ): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: RatersUserModel,
                    newItem: RatersUserModel
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovieToWatchViewHolder {
        val binding =
            ItemMovieToWatchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MovieToWatchViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MovieToWatchViewHolder, position: Int) =
        holder.bind(getItem(position))

    inner class MovieToWatchViewHolder(private val binding: ItemMovieToWatchBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(user: RatersUserModel?) {
            // The listener is reset on each bind and receives no item.
            itemView.setOnClickListener {
                onItemClickListener()
            }
            if (user != null) {
                binding.iconToWatch.bindAvatar(user.image)
            }
            // Sets height and width to the same pixel size from avatar_small_icon; when the flag
            // is false the layout's own size is kept.
            if (showSmallSizedIcons) {
                val iconSize = itemView.context.resources
                    .getDimensionPixelSize(R.dimen.avatar_small_icon)
                val layoutParams = binding.iconToWatch.layoutParams
                layoutParams.height = iconSize
                layoutParams.width = iconSize
            }
        }
    }
}
