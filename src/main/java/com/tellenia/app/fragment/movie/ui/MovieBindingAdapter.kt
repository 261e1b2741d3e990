/*
 * Data binding adapters for the movie screen. They format release and rating dates, fill a
 * horizontal list of followings who rated, and set star, like-button and like-label states from
 * layout attributes. The date adapters call one another: the release-date adapter picks the
 * numeric or text form of bindDate.
 */
package com.tellenia.app.fragment.movie.ui

import android.annotation.SuppressLint
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.ConfigurationCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.graphics.Typeface
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.tellenia.app.R
import com.tellenia.app.fragment.movie.MovieToWatchAdapter
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.app.platform.getDateAgo
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.visible
import com.tellenia.app.view.StarLine
import com.tellenia.domain.exception.RatersException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@BindingAdapter(
    "bindReleaseDate"
)
fun AppCompatTextView.bindReleaseDate(date: String?) {
    // A null value or the literal string "false" both count as no date and hide the view.
    if (date != null && date != "false") {
        visible()
        // The value is tried first as epoch seconds, so "1500000000" goes to bindDate(Long). On
        // NumberFormatException it falls back to the text form, so "2021-05-01 10:00" shows
        // "2021-05-01". Any other failure leaves the text unchanged.
        try {
            bindDate(date.toLong())
        } catch (t: Throwable) {
            if (t is NumberFormatException) {
                bindDate(date)
            }
        }
    } else {
        gone()
    }
}

@SuppressLint("SimpleDateFormat")
@BindingAdapter(
    "bindDate"
)
fun AppCompatTextView.bindDate(date: Long?) {
    date?.let {
        // The input is in seconds and Date needs milliseconds, so 1000 s becomes 1,000,000 ms.
        val millis: Long = it * 1000
        val currentLocale = ConfigurationCompat.getLocales(resources.configuration).get(0)
        // For the "eu" language, month names are forced to English. Every other language uses the
        // default-locale SimpleDateFormat, giving output like "05 Jan 2020".
        val dateFormat = when (currentLocale?.language) {
            "eu" -> SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
            else -> SimpleDateFormat("dd MMM yyyy")
        }
        text = dateFormat.format(Date(millis))
    }
}

@BindingAdapter(
    "bindDate"
)
fun AppCompatTextView.bindDate(date: String?) {
    date?.let {
        // Keeps the text before the first space. A string with no space is shown whole.
        text = it.substringBefore(" ")
    }
}

/**
 * Shows the list when the Option is None and hides it when it holds an error. A null Option leaves
 * visibility unchanged.
 */
private fun RecyclerView.bindError(error: Option<RatersException>?) =
    error?.let {
        when (it) {
            is None -> {
                visible()
            }
            is Some -> {
                gone()
            }
        }
    }

@BindingAdapter(
    value = ["bindMovieToWatch", "bindMovieToWatchAdapter"]
)
fun RecyclerView.bindMovieToWatch(feed: FeedResponseData?, inputAdapter: MovieToWatchAdapter) {
    // The layout manager and adapter are attached only on the first bind. Later binds reuse the
    // attached adapter and ignore inputAdapter.
    if (adapter == null) {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = inputAdapter
    }
    // Throws ClassCastException if some other adapter type is already attached.
    val movieAdapter = adapter as MovieToWatchAdapter
    // Prefers the feed's own followings_who_rated list. When that list is null or empty, the
    // movie's list is submitted instead, and that list may itself be null.
    if (feed?.followings_who_rated.isNullOrEmpty()) {
        movieAdapter.submitList(feed?.movie?.followings_who_rated)
    } else {
        movieAdapter.submitList(feed?.followings_who_rated)
    }
}

@BindingAdapter("bindTime")
fun AppCompatTextView.bindTime(time: Long?) {
    (time)?.let { timeVar ->
        val millis: Long = timeVar * 1000
        // Converts seconds to milliseconds before getDateAgo builds the relative text.
        text = millis.getDateAgo(context)
    }
}

@BindingAdapter("bindStart")
fun StarLine.bindStart(stars: Double?) {
   stars?.let {
       setStars(stars)
   }
}

@BindingAdapter(value = ["ratingLiked"], requireAll = true)
fun AppCompatImageButton.ratingLiked(liked: Boolean) {
    // Unliked shows ic_like_rating and liked shows ic_rating_liked.
    setImageResource(if (!liked) R.drawable.ic_like_rating else R.drawable.ic_rating_liked)
}

@BindingAdapter(value = ["liked"], requireAll = true)
fun AppCompatTextView.liked(liked: Boolean) {
    if (liked) {
        // Both branches reset the typeface to NORMAL, so only the label string differs between
        // liked and unliked.
        setTypeface(Typeface.create(this.typeface, Typeface.NORMAL))
        setText(R.string.MoviePage_Liked)
    } else {
        setTypeface(Typeface.create(this.typeface, Typeface.NORMAL))
        setText(R.string.MoviePage_Like)
    }
}
