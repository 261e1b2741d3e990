/*
 * Lists movie genres in one of two layouts, chosen by the constructor flag. Full-width rows give
 * the genre name 24dp of top and bottom margin and give the last row an extra bottom margin.
 * Otherwise each item is sized to part of the parent's measured width. Items are diffed by id, and
 * a tapped genre goes to a replaceable listener.
 */
package com.tellenia.app.fragment.search.movie.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.R
import com.tellenia.app.databinding.ItemGenreShortListBinding
import com.tellenia.domain.model.genre.MovieGenre

class GenresShortListAdapter(val shouldShowFullWidth: Boolean = false) : ListAdapter<MovieGenre, GenresShortListViewHolder>(asyncDiff) {

    var onGenreSelectedListener: OnGenreSelectedListener = OnGenreSelectedListener.empty

    companion object {
        val asyncDiff = object : DiffUtil.ItemCallback<MovieGenre>() {
            override fun areItemsTheSame(oldItem: MovieGenre, newItem: MovieGenre): Boolean = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: MovieGenre, newItem: MovieGenre): Boolean = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenresShortListViewHolder {
        val binding = ItemGenreShortListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        if (shouldShowFullWidth) {
            // Full-width rows get 24dp of vertical margin around the genre name
            val dp = parent.context.resources.displayMetrics.density
            // This cast requires the genre name's parent to be a LinearLayout, otherwise it
            // throws.
            val linearLayoutParams = binding.genreName.layoutParams as LinearLayout.LayoutParams
            // Keeps the existing left and right margins and replaces only top and bottom, so with
            // a density of 2.0 each of those becomes 48 px.
            linearLayoutParams.setMargins(
                (binding.genreName.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                (dp * 24).toInt(),
                (binding.genreName.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                (dp * 24).toInt())
            binding.genreName.layoutParams = linearLayoutParams
        }

        else {
            // Each item takes 70% of the list width
            binding.root.updateLayoutParams<ViewGroup.LayoutParams> {
                // With a parent measured at 1000 px this gives 1000 - 300 = 700 px.
                width = (parent.measuredWidth - (parent.measuredWidth * 0.3).toInt())
            }
        }
        return GenresShortListViewHolder(binding)

    }

    override fun onBindViewHolder(holder: GenresShortListViewHolder, position: Int) {
        holder.bind(getItem(position))
        // Only the last row in full-width mode gets the main_margin dimension as its bottom
        // margin, which leaves space after the end of the list.
        if (position == currentList.lastIndex && shouldShowFullWidth) {
            holder.itemView.updateLayoutParams<RecyclerView.LayoutParams> {
                bottomMargin =
                    holder.itemView.context.resources
                        .getDimension(R.dimen.main_margin)
                        .toInt()
            }
        }
        holder.itemView.setOnClickListener {
            // The position is read at tap time, and taps on a holder that has no current position
            // are ignored.
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            onGenreSelectedListener.onGenreSelected(getItem(holder.bindingAdapterPosition))
        }
    }
}
