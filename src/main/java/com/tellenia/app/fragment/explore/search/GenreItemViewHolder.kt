/*
 * Binds one genre row by putting the genre's name into its text view; no other field of the genre
 * is shown.
 */
package com.tellenia.app.fragment.explore.search

import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.databinding.ItemGenreExploreBinding
import com.tellenia.domain.model.movie.Genre

class GenreItemViewHolder(
    private val binding: ItemGenreExploreBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        genre: Genre
    ) {
        binding.tvGenreName.text = genre.name
    }
}
