/*
 * Lists collection filters as rows that can be toggled. On a click, the adapter sets the row's
 * check box and font weight directly and passes the item to onFilterSelected or
 * onFilterUnselected, based on the model's isSelected flag. The adapter never changes that flag
 * itself, so the host must update the model or submit a new list before the next click can go the
 * other way. When a row is rebound, CollectionFiltersViewHolder.bind redraws it from isSelected.
 */
package com.tellenia.app.fragment.search.collections.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.databinding.ItemGenreSearchBinding
import com.tellenia.app.model.MovieCollectionFilterModel

class CollectionFiltersAdapter(
    val onFilterSelected: (MovieCollectionFilterModel) -> Unit,
    val onFilterUnselected: (MovieCollectionFilterModel) -> Unit
) : ListAdapter<MovieCollectionFilterModel, CollectionFiltersViewHolder>(asyncDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionFiltersViewHolder {
        val binding =
            ItemGenreSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CollectionFiltersViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CollectionFiltersViewHolder, position: Int) {
        val filter = getItem(holder.adapterPosition)
        holder.bind(filter)
        holder.binding.genreLayout.setOnClickListener {
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            // The branch follows the model's isSelected, not the check box, so repeated clicks on
            // an unchanged model fire the same callback each time.
            if (getItem(holder.adapterPosition).isSelected) {
                holder.binding.genreName.typeface =
                    Typeface.create(holder.binding.genreName.typeface, Typeface.NORMAL)
                holder.binding.selectedGenre.isChecked = false
                onFilterUnselected(getItem(holder.adapterPosition))
            } else {
                holder.binding.selectedGenre.isChecked = true
                holder.binding.genreName.setTypeface(
                    holder.binding.genreName.typeface,
                    Typeface.BOLD
                )
                onFilterSelected(getItem(holder.adapterPosition))
            }
            // Here it is the clicked genreLayout, so this flips the view's own selected state and
            // leaves the model flag unchanged.
            it.isSelected = !it.isSelected
        }
    }

    companion object {
        /**
         * Items are matched by key, but only name is compared for contents, so a new list that
         * changes only isSelected does not rebind that row.
         */
        val asyncDiff =
            object : DiffUtil.ItemCallback<MovieCollectionFilterModel>() {
                override fun areItemsTheSame(
                    oldItem: MovieCollectionFilterModel,
                    newItem: MovieCollectionFilterModel
                ) =
                    oldItem.key == newItem.key

                override fun areContentsTheSame(
                    oldItem: MovieCollectionFilterModel,
                    newItem: MovieCollectionFilterModel
                ) =
                    oldItem.name == newItem.name
            }
    }
}
