/*
 * Shows a dialog in which the user rates a movie with stars and an optional comment. showDialog
 * writes the movie details into the fragment arguments, stores the listener in a field and shows
 * the fragment. onCreateDialog reads those arguments back, binds the poster, title, year and
 * stored user avatar, and wires the star bar to the button. Pressing the button hands the comment,
 * star count, movie id and position to the listener, if one is set, and then closes the dialog.
 */
package com.tellenia.app.dialog

import android.app.Dialog
import android.content.Context.LAYOUT_INFLATER_SERVICE
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.tellenia.app.R
import com.tellenia.app.databinding.DialogRateMovieOnboardingBinding
import com.tellenia.app.fragment.movie_search.ui.bindExploreMovieYear
import com.tellenia.app.platform.bindAvatar
import com.tellenia.app.platform.bindPoster
import com.tellenia.domain.local.LocalStorage
import org.koin.android.ext.android.inject

class RateMovieOnboardingDialog : DialogFragment() {
    private val localStorage: LocalStorage by inject()
    /**
     * Set only by showDialog and never put into the arguments, so an instance that showDialog did
     * not set up has no listener.
     */
    private lateinit var clickListener: OnRateMovieClick
    private lateinit var viewBinding: DialogRateMovieOnboardingBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val inflater = context?.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        viewBinding = DialogRateMovieOnboardingBinding.inflate(inflater)
        // The default 0 applies only when the key is missing; showDialog always writes this key,
        // storing -1 when its position was null.
        val position = arguments?.getInt("position", 0)
        // This is null only when there are no arguments at all, and in that case the click handler
        // sends -1 as the movie id.
        val movieId = arguments?.getLong("movie_id")
        val movieTitle = arguments?.getString("movie_title")
        val posterUrl = arguments?.getString("poster_url")
        val backdrop = arguments?.getString("backdrop")
        // -1 here means the caller passed no release date; the value goes unchanged to
        // bindExploreMovieYear.
        val releaseDate = arguments?.getLong("release_date")

        viewBinding.rateItBtn.setOnClickListener {
            val comment = viewBinding.commentEdittext.text.toString()
            if (::clickListener.isInitialized) clickListener.onRateClick(
                comment,
                viewBinding.ratingStars.starCount,
                movieId?:-1L,
                position
            )
            // Dismissed after the listener, when set, has received the rating.
            dismiss()
        }
        viewBinding.ivMoviePoster.bindPoster(posterUrl,backdrop)
        viewBinding.tvMovieTitle.text = movieTitle
        viewBinding.ivUserImage.bindAvatar(localStorage.user?.image)
        viewBinding.tvReleaseDate.bindExploreMovieYear(releaseDate)
        // The button can be pressed only for a nonzero rating, e.g. 0.0 disables it and 3.0
        // enables it.
        viewBinding.ratingStars.onStarsSelected = { rating ->
            if (rating == 0.0) {
                viewBinding.rateItBtn.isEnabled = false
            } else {
                viewBinding.rateItBtn.isEnabled = true
            }
        }
        // Resets the bar to no stars after the callback above is attached.
        viewBinding.ratingStars.setStars(0.0)
        // The inflated layout is wrapped in a styled AlertDialog; calling this while the fragment
        // has no activity throws.
        return activity?.let {
            AlertDialog.Builder(
                it, R.style.CustomAlertDialog
            ).run {
                setView(viewBinding.root)
                create()
            }
        } ?: throw IllegalStateException("Activity cannot be null")
    }


    /**
     * Arguments are set before the listener and before show, so onCreateDialog can read them.
     */
    fun showDialog(
        fragmentManager: FragmentManager,
        movieId: Long,
        movieTitle: String?,
        posterUrl: String?,
        backdrop: String?,
        releaseDate: Long?,
        listener: OnRateMovieClick,
        position: Int?,
    ) {
        arguments = Bundle().apply {
            putInt("position", position ?:-1)
            putLong("movie_id", movieId)
            putString("movie_title", movieTitle)
            putString("poster_url", posterUrl)
            putString("backdrop", backdrop)
            putLong("release_date", releaseDate?:-1L)
        }

        clickListener = listener
        show(fragmentManager, "RateMovieOnboardingDialog")
    }

    interface OnRateMovieClick {
        /**
         * rating is the star bar's starCount, passed as a Double.
         */
        fun onRateClick(description: String, rating: Double, movieId: Long, position: Int?)
    }
}
