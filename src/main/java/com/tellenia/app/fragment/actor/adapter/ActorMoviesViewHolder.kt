/*
 * Holds one movie row, and each time the adapter binds it, fills the poster image, the
 * release-date view and the title text from the given Movie.
 */
package com.tellenia.app.fragment.actor.adapter

import androidx.recyclerview.widget.RecyclerView

import com.tellenia.app.databinding.ItemActorMovieBinding
import com.tellenia.app.fragment.movie.ui.bindReleaseDate
import com.tellenia.app.network.responses.Movie
import com.tellenia.app.platform.bindPoster

class ActorMoviesViewHolder(private val binding: ItemActorMovieBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(movie: Movie) {
        with(binding) {
            imageview.bindPoster(movie.poster, null)
            releaseDate.bindReleaseDate(movie.release_date)
            headerText.text = movie.title
        }
    }

}
