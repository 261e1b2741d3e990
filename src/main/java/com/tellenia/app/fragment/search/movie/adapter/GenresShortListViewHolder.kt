/*
 * Fills one genre row with its name and emoji, and shows its count formatted by coolFormat using
 * the row view's context.
 */
package com.tellenia.app.fragment.search.movie.adapter

import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.databinding.ItemGenreShortListBinding
import com.tellenia.app.utils.coolFormat
import com.tellenia.domain.model.genre.MovieGenre

class GenresShortListViewHolder(private val binding: ItemGenreShortListBinding): RecyclerView.ViewHolder(binding.root) {
    fun bind(movieGenre: MovieGenre) {
        binding.genreName.text = movieGenre.name
        binding.imageIcon.text = movieGenre.emoji
        binding.itemsCounter.text = movieGenre.count.coolFormat(itemView.context)
    }
}
