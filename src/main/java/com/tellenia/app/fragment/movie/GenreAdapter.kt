/*
 * Shows genre names in a RecyclerView; setList replaces the backing list and calls
 * notifyDataSetChanged, so every row is rebound rather than diffed.
 */
package com.tellenia.app.fragment.movie

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.databinding.ItemGenreBinding
import com.tellenia.app.network.responses.Genre

class GenreAdapter : RecyclerView.Adapter<GenreViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until setList is called.
     */
    var genreList: List<Genre> = ArrayList()

    override fun getItemCount(): Int {
        if (genreList.isEmpty()) return 0
        return genreList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenreViewHolder {
        val rootView =
            ItemGenreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GenreViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: GenreViewHolder, position: Int) {
        holder.bind(genreList[position])
    }

    fun setList(genre: List<Genre>) {
        // The passed list is held by reference, not copied.
        genreList = genre
        notifyDataSetChanged()
    }
}
