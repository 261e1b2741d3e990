/*
 * Shows a paged list of movie cards for explore search, each with a poster, year, title, up to
 * three genres, average rating, the followers who rated it, and rate, watch-list and more-actions
 * buttons. PagingDataAdapter diffs incoming pages with asyncDiff. onCreateViewHolder sets up the
 * followers row once per view, and bind fills every field on each bind. Taps go back to the caller
 * through the five lambdas, most with the movie and its current adapter position. After handling a
 * rate or watch-list action, the caller passes that position to updateRateState or
 * updateToWatchState, which change the card in place.
 */
package com.tellenia.app.fragment.explore.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.tellenia.app.R
import com.tellenia.app.databinding.ItemMovieExploreBinding
import com.tellenia.app.fragment.explore.search.GenreExploreItemAdapter
import com.tellenia.app.fragment.movie.ItemDecorator
import com.tellenia.app.fragment.movie.MovieToWatchAdapter
import com.tellenia.app.fragment.movie_search.ui.bindExploreFriend
import com.tellenia.app.fragment.movie_search.ui.bindExploreMovieYear
import com.tellenia.app.fragment.movie_search.ui.bindRatingView
import com.tellenia.app.fragment.timeline.ui.inWatchList
import com.tellenia.app.fragment.timeline.ui.rated
import com.tellenia.app.platform.bindPoster
import com.tellenia.app.utils.PresentationMappers
import com.tellenia.domain.model.movie.Movie
import com.tellenia.domain.model.movie.RateMovieResult
import com.tellenia.domain.model.movie.UpdateWatchListResult

class ExploreMoviesPagingAdapter(
    var onRateButtonClick: (movie: Movie, itemPosition: Int) -> Unit,
    var onAddToWatchButtonClick: (movie: Movie, itemPosition: Int) -> Unit,
    var onMovieItemClick: (movie: Movie, itemPosition: Int) -> Unit,
    var onRatedFollowersButtonClick: (movie: Movie) -> Unit,
    var onMoreActionsSheetOpen: (movie: Movie, itemPosition: Int) -> Unit,
) : PagingDataAdapter<Movie, ExploreMoviesPagingAdapter.ExploreMovieViewHolder>(asyncDiff) {

    companion object {
        /**
         * Two movies are the same row when their ids match, so a movie whose details change keeps
         * its row and is only rebound. Contents are compared with Movie's own equality to decide
         * whether that rebind is needed.
         */
        val asyncDiff = object : DiffUtil.ItemCallback<Movie>() {
            override fun areItemsTheSame(
                oldItem: Movie,
                newItem: Movie
            ): Boolean {
                return oldItem.id == newItem.id
            }
            override fun areContentsTheSame(
                oldItem: Movie,
                newItem: Movie,
            ): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExploreMovieViewHolder {
        val binding = ItemMovieExploreBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).apply {
            // The decoration and layout manager are set here, once per inflated view, so that
            // rebinding a recycled holder does not add another ItemDecorator to the followers row
            // each time.
            rateFollowingsRecycler.addItemDecoration(ItemDecorator(-25))
            rateFollowingsRecycler.layoutManager =
                LinearLayoutManager(root.context).apply {
                    reverseLayout = true
                    stackFromEnd = true
                    orientation = LinearLayoutManager.HORIZONTAL
                }
        }
        return ExploreMovieViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ExploreMovieViewHolder, position: Int) {
        // PagingDataAdapter's getItem also records which position was read, which lets paging
        // decide when to load the next page; the !! below requires the item at this position to be
        // loaded.
        val item = getItem(position)
        holder.bind(item!!)
    }

    inner class ExploreMovieViewHolder(val binding: ItemMovieExploreBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Every view is set again on each bind because holders are recycled across different
         * movies; the genre and followers rows get new adapters every time.
         */
        fun bind(movie: Movie) {
            binding.apply {
                genreRecycler.layoutManager = FlexboxLayoutManager(itemView.context).apply {
                    justifyContent = JustifyContent.FLEX_START
                }
                yearLabel.bindExploreMovieYear(movie.releaseDate)
                ivMoviePoster.bindPoster(movie.poster, movie.backdrop)
                title.text = movie.title
                genreRecycler.adapter =
                    GenreExploreItemAdapter().apply {
                        // Only the first three genres are shown; a movie with fewer shows all of
                        // them.
                        this.setList(movie.genres.take(3))
                    }
                // These states come from the Movie fields that updateRateState and
                // updateToWatchState change, so the notifyItemChanged in those methods redraws the
                // buttons through this bind.
                rateItButton.rated(rated = movie.ratedByMe)
                addToWatchButton.inWatchList(inWatchList = movie.inMyWatchList)
                friendRated.bindExploreFriend(movie.followersRatingAmount.toLong())
                rateFollowingsRecycler.adapter =
                    MovieToWatchAdapter(
                        showSmallSizedIcons = true,
                        onItemClickListener = {
                            onRatedFollowersButtonClick(movie)
                        }
                    ).apply {
                        // A null followingsWhoRated is passed on as null, and each rater is mapped
                        // to the model the small-icon adapter takes; tapping any icon reports the
                        // whole movie, not the tapped follower.
                        this.submitList(movie.followingsWhoRated?.map { element ->
                            PresentationMappers.mapToRatersUser(element)
                        })
                    }
                ratingView.bindRatingView(movie.avgRating.toFloat())

                itemView.setOnClickListener {
                    // Each listener reads the position and item at tap time instead of using the
                    // bound movie, because the row may have moved since bind; NO_POSITION means
                    // the holder is no longer tied to a row, so the tap is dropped.
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    val item = getItem(bindingAdapterPosition)
                    item?.let { movie ->
                        onMovieItemClick.invoke(movie, bindingAdapterPosition)
                    }
                }

                ratingView.setFontSize(20f)
                ratingView.setTextColor(R.color.title_color)

                popup.setOnClickListener {
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    val item = getItem(bindingAdapterPosition)
                    item?.let { movie ->
                        onMoreActionsSheetOpen.invoke(movie, bindingAdapterPosition)
                    }
                }
                addToWatchButton.setOnClickListener {
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    val item = getItem(bindingAdapterPosition)
                    item?.let { movie ->
                        onAddToWatchButtonClick.invoke(movie, bindingAdapterPosition)
                    }
                }
                rateItButton.setOnClickListener {
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    val item = getItem(bindingAdapterPosition)
                    item?.let { movie ->
                        onRateButtonClick.invoke(movie, bindingAdapterPosition)
                    }
                }
            }
        }
    }

    fun updateRateState(position: Int, rateResult: RateMovieResult?) {
        // The movie in the current snapshot is changed in place, and a position outside the loaded
        // items does nothing. A null result counts as not rated. Rating clears the watch-list
        // flag: a watch-listed movie rated successfully ends with ratedByMe true and inMyWatchList
        // false.
        snapshot().items.getOrNull(position)?.let { movie ->
            movie.ratedByMe = rateResult?.ratedByMe ?: false
            if (rateResult?.ratedByMe == true) {
                movie.inMyWatchList = false
            }
            notifyItemChanged(position)
        }
    }

    fun updateToWatchState(position: Int, watchResponse: UpdateWatchListResult?) {
        snapshot().items.getOrNull(position)?.let {
            // A null response counts as not in the watch list; a successful add clears ratedByMe,
            // the reverse of updateRateState.
            it.inMyWatchList = watchResponse?.inMyWatchList ?: false
            if (watchResponse?.inMyWatchList == true) {
                it.ratedByMe = false
            }
            notifyItemChanged(position)
        }
    }
}
