/*
 * Fills the author, like and date parts of one rating row from a Rating. The adapter calls bind
 * first, then sets the description, listeners and spoiler state itself through the public binding
 * and context fields.
 */
package com.tellenia.app.fragment.movie

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.databinding.ItemRatingBinding
import com.tellenia.app.fragment.movie.ui.bindStart
import com.tellenia.app.fragment.movie.ui.bindTime
import com.tellenia.app.fragment.movie.ui.liked
import com.tellenia.app.fragment.movie.ui.ratingLiked
import com.tellenia.app.platform.bindAvatar
import com.tellenia.app.platform.bindCorrelation
import com.tellenia.app.platform.setIsVisible
import com.tellenia.domain.model.rating.Rating

class RatingViewHolder(val binding: ItemRatingBinding, val context: Context) : RecyclerView.ViewHolder(binding.root) {

    fun bind(rating: Rating) {
        binding.ratingImage.bindAvatar(rating.user?.image)
        binding.likeBtn.ratingLiked(rating.liked)
        binding.likeLabel.liked(rating.liked)
        // A missing user leaves the pro badge hidden and the username empty, and passes null to
        // the avatar and correlation binders.
        binding.proLabel.setIsVisible(rating.user?.proActive ?: false)
        binding.ratingUsername.text = rating.user?.username
        binding.pbCorrelation.bindCorrelation(rating.user?.correlation)
        binding.ratingDaysPast.bindTime(rating.createdAt)
        binding.ratingRating.bindStart(rating.rating)
    }

}
