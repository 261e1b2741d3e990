/*
 * Shows paged onboarding movies with title, poster, year and, for rated movies, the rating over a
 * dimmed poster and year. The holder's bind fills a row and sets its click listener. After a
 * rating call, updateRateState writes the result into the cached item and requests a rebind so
 * bind redraws it.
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
import com.tellenia.domain.model.movie.OnboardingMovie
import com.tellenia.domain.model.movie.RateMovieResult

class OnboardingRateMoviesAdapter(
    val onMovieClick: (OnboardingMovie, position: Int) -> Unit
) : PagingDataAdapter<OnboardingMovie, OnboardingRateMoviesAdapter.OnboardingMovieSearchViewHolder>(asyncDiff) {

    inner class OnboardingMovieSearchViewHolder(val binding: ItemOnboardingMovieSearchBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(movie: OnboardingMovie) {
            binding.headerText.text = movie.title ?: ""
            binding.imageview.bindPoster(movie.poster, null)
            binding.releaseDate.bindExploreMovieYear(movie.releaseDate)
            if (movie.ratedByMe) {
                // The rating is shown as a Float string, so a userRating of 8.0 displays as "8.0".
                binding.tvRating.text = movie.userRating?.toFloat().toString()
                binding.tvRating.visible()
                binding.imageview.alpha = 0.1f
                binding.releaseDate.alpha = 0.1f
            } else {
                // Holders are reused, so full alpha must be restored here or a row that last
                // showed a rated movie would stay dimmed.
                binding.imageview.alpha = 1.0f
                binding.releaseDate.alpha = 1.0f
                binding.tvRating.gone()
            }
            itemView.setOnClickListener {
                // The position is read at click time, so it follows later inserts or moves;
                // NO_POSITION means the holder no longer maps to a row.
                if (this.absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                getItem(this.absoluteAdapterPosition)?.let {
                    onMovieClick.invoke(it, this.absoluteAdapterPosition)
                }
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
        // getItem can return null for a row paging has not loaded yet; such a row is left unbound.
        val item = getItem(position)
        if (item != null) {
            holder.bind(item)
        }
    }

    fun updateRateState(
        position: Int,
        rate: RateMovieResult?,
        movieRating: Double
    ) {
        // Mutates the cached item in place; a null rate marks the movie unrated, while movieRating
        // is stored either way.
        getItem(position)?.apply {
            ratedByMe = if (rate != null) {
                val ratedByMe1 = rate.ratedByMe
                ratedByMe1
            } else false
            userRating = movieRating
        }
        // Causes onBindViewHolder to run for this row, so bind redraws the new rating state.
        notifyItemChanged(position)
    }

    companion object {
        val asyncDiff = object : DiffUtil.ItemCallback<OnboardingMovie>() {
            override fun areItemsTheSame(oldItem: OnboardingMovie, newItem: OnboardingMovie): Boolean {
                // Rows are the same movie when ids match; areContentsTheSame then uses the model's
                // equals to decide on a rebind.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: OnboardingMovie, newItem: OnboardingMovie): Boolean {
                return oldItem == newItem
            }

        }
    }
}
