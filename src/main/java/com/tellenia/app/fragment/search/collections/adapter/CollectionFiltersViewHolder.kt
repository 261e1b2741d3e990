/*
 * Draws one filter row from its model: the name, with a checked box and bold type when isSelected
 * is true, or an unchecked box and normal type otherwise.
 */
package com.tellenia.app.fragment.search.collections.adapter

import android.graphics.Typeface
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.databinding.ItemGenreSearchBinding
import com.tellenia.app.model.MovieCollectionFilterModel

class CollectionFiltersViewHolder(
    val binding: ItemGenreSearchBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(filter: MovieCollectionFilterModel) = with(binding) {
        genreName.text = filter.name
        if (filter.isSelected) {
            selectedGenre.isChecked = true
            // Both branches set the check box and the typeface, so a recycled row never keeps the
            // previous filter's style.
            genreName.setTypeface(genreName.typeface, Typeface.BOLD)
        } else {
            genreName.typeface = Typeface.create(genreName.typeface, Typeface.NORMAL)
            selectedGenre.isChecked = false
        }
    }
}
