/*
 * Shows a list of genres in a RecyclerView, one row per genre, each bound by GenreItemViewHolder;
 * setList swaps the whole list and redraws every row.
 */
package com.tellenia.app.fragment.explore.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.databinding.ItemGenreExploreBinding
import com.tellenia.domain.model.movie.Genre

class GenreExploreItemAdapter : RecyclerView.Adapter<GenreItemViewHolder>() {
    var genreList: List<Genre> = ArrayList()

    override fun getItemCount(): Int {
        return if (genreList.isEmpty()) 0 else genreList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenreItemViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val binding = ItemGenreExploreBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return GenreItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GenreItemViewHolder, position: Int) {
        holder.bind(genreList[position])
    }

    fun setList(genre: List<Genre>) {
        // Keeps the passed list by reference, and notifyDataSetChanged rebinds every visible row.
        genreList = genre
        notifyDataSetChanged()
    }
}
