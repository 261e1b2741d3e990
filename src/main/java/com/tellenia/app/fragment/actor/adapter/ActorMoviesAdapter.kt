/*
 * Shows a paged list of Movie rows, inflating one ItemActorMovieBinding per holder and filling it
 * through ActorMoviesViewHolder. The asyncDiff callback lets PagedListAdapter diff pages off the
 * main thread, and a row click passes its Movie to onMovieClick, which by default does nothing.
 */
package com.tellenia.app.fragment.actor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.tellenia.app.databinding.ItemActorMovieBinding
import com.tellenia.app.network.responses.Movie

class ActorMoviesAdapter(val onMovieClick: (movie: Movie) -> Unit = {}) :
    PagedListAdapter<Movie, ActorMoviesViewHolder>(asyncDiff) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActorMoviesViewHolder {
        val binding = ItemActorMovieBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ActorMoviesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ActorMoviesViewHolder, position: Int) {
        holder.bind(getItem(holder.adapterPosition)!!)

        holder.itemView.setOnClickListener {
            // The position is read when the click happens, so a row that has moved still reports
            // its current Movie; NO_POSITION means the holder is detached, and the click is
            // dropped.
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val movie = getItem(holder.adapterPosition)!!
            onMovieClick(movie)
        }
    }

    companion object {
        val asyncDiff = object : DiffUtil.ItemCallback<Movie>() {
            // Identity is the id alone, so an edited Movie with an unchanged id is treated as a
            // change, not a removal and insert.
            override fun areItemsTheSame(oldItem: Movie, newItem: Movie): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Movie, newItem: Movie): Boolean {
                return oldItem == newItem
            }

        }
    }
}
