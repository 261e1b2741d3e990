/*
 * Shows movies from a paged list as fixed-width cards with poster, release date and title, and
 * passes taps to a replaceable click callback. The diff callback matches items by title and
 * compares their contents with equality. Card width is fixed once per holder, from the parent's
 * measured width when the holder is created. Click handlers read the adapter position when the tap
 * happens, not when the holder is bound.
 */
package com.tellenia.app.fragment.search.movie.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.databinding.ItemFindMovieBinding
import com.tellenia.app.fragment.movie.ui.bindReleaseDate
import com.tellenia.app.fragment.timeline.ui.list.OnMovieClick
import com.tellenia.app.network.responses.Movie
import com.tellenia.app.platform.bindPoster

class FindMovieAdapterCoru: PagedListAdapter<Movie, FindMovieAdapterCoru.FindMovieViewHolder>(asyncDiff) {

    /**
     * The listener reads this property on each tap, so a callback set later still takes effect for
     * cards already bound.
     */
    var onMovieClick: OnMovieClick = OnMovieClick.empty

    companion object {
        val asyncDiff = object : DiffUtil.ItemCallback<Movie>() {
            // Because identity is the title, two different movies with the same title are treated
            // as the same item during diffing.
            override fun areItemsTheSame(oldItem: Movie, newItem: Movie): Boolean = oldItem.title == newItem.title
            override fun areContentsTheSame(oldItem: Movie, newItem: Movie): Boolean = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FindMovieViewHolder {
        return FindMovieViewHolder(ItemFindMovieBinding.inflate(LayoutInflater.from(parent.context), parent, false).also {
            // Each item takes 45% of the list width
            it.root.updateLayoutParams<ViewGroup.LayoutParams> {
                // With a parent measured at 1000 px this gives 1000 - 550 = 450 px, and a parent
                // measured at 0 gives a width of 0.
                width = (parent.measuredWidth - (parent.measuredWidth * 0.55).toInt())
            }
        })
    }

    override fun onBindViewHolder(holder: FindMovieViewHolder, position: Int) {
        // Requires the item at this position to be loaded, because a null item makes !! throw.
        holder.bind(getItem(position)!!)
        holder.itemView.setOnClickListener {
            // The position is read at tap time because the holder may have moved or been rebound
            // since it was bound, and NO_POSITION means it is no longer tied to an item.
            val currentPosition = holder.bindingAdapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                onMovieClick.onMovieClick(getItem(currentPosition)!!, currentPosition)
            }
        }
    }

    class FindMovieViewHolder(private val binding: ItemFindMovieBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(movie: Movie) {
            binding.imageview.bindPoster(movie.poster, null)
            binding.releaseDate.bindReleaseDate(movie.release_date)
            binding.headerText.text = movie.title
        }
    }
}
