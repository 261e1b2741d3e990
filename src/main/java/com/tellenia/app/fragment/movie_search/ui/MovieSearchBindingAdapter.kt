/*
 * Data-binding adapters that turn movie search values into text: a rating label inside a
 * RatingView, a count of followers who rated the movie, and a release year from a timestamp. Each
 * adapter does nothing when its bound value is null, so the view keeps the text it already had.
 * The three year adapters share one body and differ only in receiver type and in whether the
 * timestamp arrives as a String or a Long.
 */
package com.tellenia.app.fragment.movie_search.ui

import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.ConfigurationCompat
import androidx.databinding.BindingAdapter
import com.tellenia.app.R
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.round
import com.tellenia.app.view.RatingView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@BindingAdapter("rating")
fun RatingView.bindRatingView(avg_rating: Float?) {
    avg_rating?.let { rating ->
        findViewById<AppCompatTextView>(R.id.rating_text).apply {
            // A zero or negative rating counts as missing and shows the na_percent string instead
            // of a number.
            if (rating > 0) {
                text = rating.round(1).toString()
            } else {
                text = context.getString(R.string.na_percent)
            }
        }
    }
}

@BindingAdapter("exploreFriend")
fun AppCompatTextView.bindExploreFriend(followers_rating_amount: Long?) {
    followers_rating_amount?.let { number ->
        text = when {
            // Exactly one rater picks the singular string and any count above one picks the plural
            // string, both formatted with the count. Zero or negative counts fall to the
            // no-friends string.
            number == 1L -> context?.getString(R.string.Explore_OneFriendRated, number)
            number > 1L -> context?.getString(R.string.Explore_MoreFriendsRated, number)
            else -> context.getString(R.string.NewExplore_NoFriendsRated)
        }
    }
}

// The date is a Unix timestamp in seconds
@BindingAdapter("exploreMovieYear")
fun AppCompatTextView.bindExploreMovieYear(date: String?) {
    date?.let { date ->
        try {
            // Only the first configured locale is checked. For language "eu" the year is formatted
            // with Locale.ENGLISH; otherwise the default locale is used. Seconds are multiplied by
            // 1000 because Date takes milliseconds, so "1577836800" becomes 1577836800000.
            text = when (ConfigurationCompat.getLocales(resources.configuration)[0]?.language) {
                "eu" -> SimpleDateFormat("yyyy", Locale.ENGLISH)
                else -> SimpleDateFormat("yyyy")
            }.format(Date(date.toLong() * 1000))
        } catch (e: IllegalArgumentException) {
            // A non-numeric string makes toLong throw NumberFormatException, which is a subclass
            // of IllegalArgumentException, so it is caught here and gone() is called on the view.
            e.printStackTrace()
            this.gone()
        }
    }
}

@BindingAdapter("exploreMovieYear")
fun TextView.bindExploreMovieYear(date: String?) {
    date?.let { date ->
        try {
            text = when (ConfigurationCompat.getLocales(resources.configuration)[0]?.language) {
                "eu" -> SimpleDateFormat("yyyy", Locale.ENGLISH)
                else -> SimpleDateFormat("yyyy")
            }.format(Date(date.toLong() * 1000))
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            this.gone()
        }
    }
}

@BindingAdapter("exploreMovieYear")
fun TextView.bindExploreMovieYear(date: Long?) {
    // This is the same as the String variant, but it takes seconds directly, so there is no
    // parsing step that can throw.
    date?.let { date ->
        try {
            text = when (ConfigurationCompat.getLocales(resources.configuration)[0]?.language) {
                "eu" -> SimpleDateFormat("yyyy", Locale.ENGLISH)
                else -> SimpleDateFormat("yyyy")
            }.format(Date(date * 1000))
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            this.gone()
        }
    }
}
