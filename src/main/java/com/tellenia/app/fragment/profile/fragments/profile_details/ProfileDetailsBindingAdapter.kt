/*
 * Data-binding adapters for the profile feed. One forwards a rating result to the timeline list
 * adapter of a RecyclerView. The other switches a MaterialButton between its rated and not-rated
 * look.
 */
package com.tellenia.app.fragment.profile.fragments.profile_details

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.tellenia.app.R
import com.tellenia.app.fragment.timeline.ui.list.TimelineListAdapter
import com.tellenia.app.network.responses.Movie
import com.tellenia.domain.model.movie.RateMovieResult

@BindingAdapter("bindRateState", "bindFeedMovie", "bindFeedCurrentUserId", "bindFeedAuthorId")
fun RecyclerView.bindRateState(
    rateState: Pair<Int, RateMovieResult>,
    movie: Movie? = null,
    userId: Long?,
    authorId: Long
) {
    // Nothing happens until an adapter is attached. The cast needs that adapter to be a
    // TimelineListAdapter.
    if (adapter != null) {
        val adapter = this.adapter as TimelineListAdapter
        // The pair is split: its Int half and its RateMovieResult half go in as the first two
        // arguments, followed by the movie, the current user id and the author id.
        adapter.updateRateState(rateState.first, rateState.second, movie, userId, authorId)
    }
}

@BindingAdapter("rated")
fun MaterialButton.rated(rated: Boolean) {
    // Each branch sets the icon, the text and the colour together. This keeps a reused button from
    // mixing the two states.
    if (rated) {
        this.icon = ContextCompat.getDrawable(context, R.drawable.ic_rated)
        this.text = context.resources.getString(R.string.Movie_Rated)
        this.setTextColor(context.resources.getColor(R.color.blue_follow_button))
    } else {
        this.icon = ContextCompat.getDrawable(context, R.drawable.ic_rate_it)
        this.text = context.resources.getString(R.string.Rating_Title)
        this.setTextColor(context.resources.getColor(R.color.bottom_menu))
    }
}
