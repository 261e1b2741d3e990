/*
 * Shows paged movie search results with title, poster, year and, for rated movies, the rating text
 * over a dimmed poster. The click listener is set in onBindViewHolder and captures the bound item,
 * while the position is read when clicked. updateRateState stores a rating result in the cached
 * item and requests a rebind.
 */
package com.tellenia.app.fragment.onboarding.stepOne.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.databinding.ItemOnboardingMovieSearchBinding
import com.tellenia.app.fragment.movie_search.ui.bindExploreMovieYear
import com.tellenia.app.platform.bindPoster
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.visible
import com.tellenia.domain.model.movie.RateMovieResult
import com.tellenia.domain.model.movie.SearchMovieItem

class SearchMoviesPagingAdapter(
    val onMovieClick: (SearchMovieItem, position: Int) -> Unit
) : PagingDataAdapter<SearchMovieItem, SearchMoviesPagingAdapter.OnboardingMovieSearchViewHolder>(asyncDiff) {

    inner class OnboardingMovieSearchViewHolder(val binding: ItemOnboardingMovieSearchBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(movie: SearchMovieItem) {
            binding.headerText.text = movie.title ?: ""
            binding.imageview.bindPoster(movie.poster, null)
            binding.releaseDate.bindExploreMovieYear(movie.releaseDate)
            // ratedByMe is nullable here, so null is treated the same as not rated.
            if (movie.ratedByMe == true) {
                // userRating is already text, so it is shown as stored, with no number formatting.
                binding.tvRating.text = movie.userRating
                binding.tvRating.visible()
                binding.imageview.alpha = 0.1f
            } else {
                // Holders are reused, so full alpha must be restored here or a previously rated
                // row would stay dimmed.
                binding.imageview.alpha = 1.0f
                binding.tvRating.gone()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingMovieSearchViewHolder {
        val binding = ItemOnboardingMovieSearchBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OnboardingMovieSearchViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OnboardingMovieSearchViewHolder, position: Int) {
        // A null item is a row paging has not loaded yet; it gets no bind and no new listener.
        val item = getItem(position)
        if (item != null) {
            holder.bind(item)
            holder.itemView.setOnClickListener {
                // The item is the one captured at bind time, but the position is the holder's
                // position at the moment of the click.
                onMovieClick.invoke(item, holder.absoluteAdapterPosition)
            }
        }
    }

    fun updateRateState(
        position: Int,
        rate: RateMovieResult?,
        movieRating: Double
    ) {
        getItem(position)?.apply {
            // A null rate marks the movie as unrated; otherwise the flag comes from the result.
            this.ratedByMe = if (rate != null) {
                rate.ratedByMe
            } else {
                false
            }
            // Stored as text via Double.toString, so a movieRating of 7.5 is shown as "7.5".
            this.userRating = movieRating.toString()
        }
        notifyItemChanged(position)
    }

    companion object {
        val asyncDiff = object : DiffUtil.ItemCallback<SearchMovieItem>() {
            override fun areItemsTheSame(oldItem: SearchMovieItem, newItem: SearchMovieItem): Boolean {
                // Rows match by id; areContentsTheSame then uses the model's equals to decide on a
                // rebind.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: SearchMovieItem, newItem: SearchMovieItem): Boolean {
                return oldItem == newItem
            }

        }
    }
}
