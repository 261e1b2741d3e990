/*
 * Shows watch-list feed items as paged RecyclerView rows with the linked movie's poster, release
 * date and title. Row taps go to onWatchListClick, a var that callers can replace after
 * construction.
 */
package com.tellenia.app.fragment.profile.fragments.watchlist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.databinding.ItemProfileWatchBinding
import com.tellenia.app.fragment.movie.ui.bindReleaseDate
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.app.platform.bindPoster

class WatchListAdapter(
    var onWatchListClick: (FeedResponseData) -> Unit = {}
) : PagedListAdapter<FeedResponseData, WatchListAdapter.WatchListViewHolder>(asyncDiff) {
    companion object {
        /**
         * Rows match by id and are re-bound only when the old and new items are not equal.
         */
        val asyncDiff = object : DiffUtil.ItemCallback<FeedResponseData>() {
            override fun areItemsTheSame(oldItem: FeedResponseData, newItem: FeedResponseData): Boolean = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: FeedResponseData, newItem: FeedResponseData): Boolean = oldItem == newItem
        }
    }

    inner class WatchListViewHolder(private val binding: ItemProfileWatchBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(feed: FeedResponseData) {
            binding.imageview.bindPoster(feed.movie?.poster, feed.movie?.backdrop)
            binding.releaseDate.bindReleaseDate(feed.movie?.release_date)
            binding.headerText.text = feed.movie?.title
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WatchListViewHolder {
        return WatchListViewHolder(ItemProfileWatchBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: WatchListViewHolder, position: Int) {
        // Assumes paging placeholders are off, because a null item here would throw.
        holder.bind(getItem(position)!!)
        holder.itemView.setOnClickListener {
            // The position is read at click time rather than captured at bind time, so a row that
            // has moved still reports the item it now shows. NO_POSITION, seen during pending
            // adapter updates or after removal, is skipped.
            val currentPosition = holder.bindingAdapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                onWatchListClick(getItem(currentPosition)!!)
            }
        }
    }
}
