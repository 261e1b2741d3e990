/*
 * Binds one genre row by putting the genre's name into its single text view.
 */
package com.tellenia.app.fragment.movie

import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.databinding.ItemGenreBinding
import com.tellenia.app.network.responses.Genre

class GenreViewHolder(private val binding: ItemGenreBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(genre: Genre) {
        binding.tvGenre.text = genre.name
    }
}
