/*
 * Holds the binding for one genre row and draws it from a SearchGenreModel: the name, plus a
 * checked box and bold text when selected, otherwise an unchecked box and normal text.
 */
package com.tellenia.app.fragment.explore.genre

import android.graphics.Typeface

import androidx.recyclerview.widget.RecyclerView

import com.tellenia.app.databinding.ItemGenreSearchBinding
import com.tellenia.app.model.SearchGenreModel

class SearchGenreViewHolder(
    val binding: ItemGenreSearchBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(genre: SearchGenreModel) {
        binding.apply {
            genreName.text = genre.name
            if (genre.isSelected) {
                selectedGenre.isChecked = true
                genreName.setTypeface(genreName.typeface, Typeface.BOLD)
            } else {
                // Typeface.create with NORMAL drops the bold that a recycled row may still carry.
                genreName.setTypeface(Typeface.create(genreName.typeface, Typeface.NORMAL))
                selectedGenre.isChecked = false
            }
        }
    }

}
