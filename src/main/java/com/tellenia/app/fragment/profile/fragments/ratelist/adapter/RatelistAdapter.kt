/*
 * Shows a paged list of rating entries, one row per FeedResponseData, filled from an
 * ItemProfileRateBinding layout. PagedListAdapter takes in the pages and uses asyncDiff to work
 * out which rows changed. onCreateViewHolder inflates a row, and onBindViewHolder fills it through
 * RatelistViewHolder.bind and sets a click handler that passes the tapped item to onRatingClick.
 * Because onRatingClick is a var that the click lambda reads only when a click happens, replacing
 * it after construction affects rows that are already bound.
 */
package com.tellenia.app.fragment.profile.fragments.ratelist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.databinding.ItemProfileRateBinding
import com.tellenia.app.fragment.movie.ui.bindReleaseDate
import com.tellenia.app.fragment.movie.ui.bindStart
import com.tellenia.app.fragment.profile.fragments.ratelist.ui.bindDescription
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.app.platform.bindPoster

class RatelistAdapter(var onRatingClick: (FeedResponseData) -> Unit = {}) :
    PagedListAdapter<FeedResponseData, RatelistAdapter.RatelistViewHolder>(
        asyncDiff
    ) {

    companion object {

        /**
         * Two rows count as the same entry when their ids match. A matched row is redrawn only
         * when equals reports the old and new items as different.
         */
        val asyncDiff = object : DiffUtil.ItemCallback<FeedResponseData>() {
            override fun areItemsTheSame(
                oldItem: FeedResponseData,
                newItem: FeedResponseData
            ) = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: FeedResponseData,
                newItem: FeedResponseData
            ) =
                oldItem == newItem
        }
    }


    inner class RatelistViewHolder(private val binding: ItemProfileRateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(feed: FeedResponseData) {
            binding.reviewBtn.bindDescription(feed.description)
            binding.starsView.bindStart(feed.rating)
            // When movie is null, every movie-derived value on this and the following lines
            // receives null, so the title text is cleared as well.
            binding.imageview.bindPoster(feed.movie?.poster, feed.movie?.backdrop)
            binding.releaseDate.bindReleaseDate(feed.movie?.release_date)
            binding.headerText.text = feed.movie?.title
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RatelistViewHolder(
        ItemProfileRateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: RatelistViewHolder, position: Int) {
        // The non-null assertion requires the item at this position to be loaded already, because
        // a null from getItem throws here.
        holder.bind(getItem(position)!!)
        // The item is fetched again by the holder's current position when the click happens, not
        // captured at bind time.
        holder.itemView.setOnClickListener {
            // Clicks are ignored when adapterPosition is NO_POSITION, which happens while the row
            // is being removed or before the layout has caught up with a data change.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                onRatingClick(getItem(currentPosition)!!)
            }
        }
    }
}
