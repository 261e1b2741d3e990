/*
 * Shows SearchGenreModel items in a RecyclerView, with ListAdapter diffing each submitted list off
 * the main thread by id and then by name. Each row is inflated into a SearchGenreViewHolder, which
 * draws the selected look from the model. A tap on the row flips the checkbox and the bold text at
 * once, then passes the genre to the select or unselect listener. Both listeners start as no-op
 * objects, so taps do nothing outside the row until a caller assigns them.
 */
package com.tellenia.app.fragment.explore.genre

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.tellenia.app.databinding.ItemGenreSearchBinding
import com.tellenia.app.model.SearchGenreModel

class GenreSearchAdapter : ListAdapter<SearchGenreModel, SearchGenreViewHolder>(asyncDiff) {

    var onGenreSelect: OnGenreSelect = OnGenreSelect.empty
    var onGenreUnselect: OnGenreUnselect = OnGenreUnselect.empty


    companion object {
        val asyncDiff = object : DiffUtil.ItemCallback<SearchGenreModel>() {
            override fun areItemsTheSame(
                oldItem: SearchGenreModel,
                newItem: SearchGenreModel
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: SearchGenreModel,
                newItem: SearchGenreModel
            ): Boolean {
                // Only the name is compared, so an item whose isSelected alone changed counts as
                // unchanged and its row is not rebound.
                return oldItem.name == newItem.name
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchGenreViewHolder =
        SearchGenreViewHolder(
            ItemGenreSearchBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: SearchGenreViewHolder, position: Int) {
        getItem(holder.adapterPosition).let { genre ->
            holder.bind(genre)
        }

        // The branch follows the model's isSelected, which this adapter never changes, so repeated
        // taps take the same branch until a listener submits an updated item.
        holder.binding.genreLayout.setOnClickListener { view ->
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener

            // If genre is selected, then unselect it, otherwise select it
            if (getItem(holder.adapterPosition).isSelected) {
                holder.binding.genreName.setTypeface(
                    Typeface.create(holder.binding.genreName.typeface, Typeface.NORMAL)
                )
                holder.binding.selectedGenre.isChecked = false
                onGenreUnselect.onGenreUnselected(getItem(holder.adapterPosition))
            } else {
                holder.binding.selectedGenre.isChecked = true
                holder.binding.genreName.setTypeface(
                    holder.binding.genreName.typeface,
                    Typeface.BOLD
                )
                onGenreSelect.onGenreSelected(getItem(holder.adapterPosition))
            }
            view.isSelected = !view.isSelected
        }
    }

}
