/*
 * Data-binding adapters for timeline rows, called from layout expressions. Some pass rate and
 * watch-list results on to the list adapter, and some forward user, rating and comment values to
 * custom views. Others switch button icons, labels and colours, or build styled text themselves.
 * The "liked by" text runs from bindLikes to setNames, which counts the likes not shown by name,
 * and bindName builds a single bold profile link.
 */
package com.tellenia.app.fragment.timeline.ui

import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import com.google.android.material.button.MaterialButton
import com.tellenia.app.R
import com.tellenia.app.fragment.timeline.ui.list.TimelineListAdapter
import com.tellenia.app.network.responses.FeedLikeUser
import com.tellenia.app.network.responses.Movie
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.removeUnderlines
import com.tellenia.app.platform.toast
import com.tellenia.app.platform.visible
import com.tellenia.app.view.RatingView
import com.tellenia.app.view.TimelineCommentsView
import com.tellenia.app.view.TimelineUserView
import com.tellenia.domain.exception.RatersException
import com.tellenia.domain.model.movie.RateMovieResult
import com.tellenia.domain.model.movie.UpdateWatchListResult

/**
 * Splits the Pair into its first and second values for the adapter. It skips the call while no
 * adapter is attached, and the cast throws if the adapter is not a TimelineListAdapter.
 */
@BindingAdapter("bindRateState", "movie", "bindMarketingId", "bindPosition")
fun RecyclerView.bindRateState(rateState: Pair<Int, RateMovieResult>, movie: Movie? = null, userId: Long?, authorId: Long) {
    if (adapter != null) (adapter as TimelineListAdapter).updateRateState(rateState.first, rateState.second, movie, userId, authorId)
}

/**
 * Same guard and cast as bindRateState, but for the watch-list result Pair.
 */
@BindingAdapter("bindWatchState", "movie", "bindMarketingId", "bindPosition")
fun RecyclerView.bindWatchState(toWatch: Pair<Int, UpdateWatchListResult>, movie: Movie? = null, userId: Long?, authorId: Long) {
    if (adapter != null) {
        (adapter as TimelineListAdapter).updateToWatchState(toWatch.first, toWatch.second, movie, userId, authorId)
    }
}

/**
 * Only Some shows a toast with the exception message, and only when a context exists. Every branch
 * yields Unit, so the when expression is the function result.
 */
@BindingAdapter("bindError")
private fun RecyclerView.bindError(error: Option<RatersException>) = when (error) {
    is None -> Unit
    is Some -> context?.let { toast(it, error.t.message) } ?: Unit
}

@BindingAdapter("bindAvatar")
fun TimelineUserView.loadAvatarBinding(url: String?) {
    loadAvatar(url)
}

@BindingAdapter("bindStars", "postType")
fun TimelineUserView.stars(stars: Double?, postType: String) {
    // A null rating becomes 0.0, so setStars always gets a number with the post type.
    if (stars != null) setStars(stars, postType)
    else setStars(0.0, postType)
}

@BindingAdapter("bindUserName", "bindUserId")
fun TimelineUserView.setUserNameBinding(userName: String?, userId: Long) {
    setUserName(userName, userId)
}

@BindingAdapter("bindMatchRate")
fun TimelineUserView.setCorrelationBinding(correlation: Int?) {
    setCorrelation(correlation)
}

@BindingAdapter("bindLike")
fun AppCompatImageButton.liked(liked: Boolean) {
    setImageResource(
        if (!liked) R.drawable.ic_like
        else R.drawable.ic_liked

    )
}

@BindingAdapter("bindSpoilers")
fun TimelineUserView.bindSpoilers(spoilersActive: Boolean) {
    setSpoilersActive(spoilersActive)
}

@BindingAdapter("bindInWatchList")
fun MaterialButton.inWatchList(inWatchList: Boolean) {
    // True shows the added icon, the watched label and the blue colour; false shows the add icon,
    // the to-watch label and the menu colour.
    if (inWatchList) {
        icon = ContextCompat.getDrawable(context, R.drawable.ic_added_to_watch)
        text = context.resources.getString(R.string.Movie_Watched)
        setTextColor(context.resources.getColor(R.color.blue_follow_button))
    } else {
        icon = ContextCompat.getDrawable(context, R.drawable.ic_add_to_watch)
        text = context.resources.getString(R.string.Movie_ToWatch)
        setTextColor(context.resources.getColor(R.color.bottom_menu))
    }
}

@BindingAdapter("bindIsRated")
fun MaterialButton.rated(rated: Boolean? = false) {
    // Null and false both fall to the else branch; only an explicit true shows the rated state.
    if (rated == true) {
        icon = ContextCompat.getDrawable(context, R.drawable.ic_rated)
        text = context.resources.getString(R.string.Movie_Rated)
        setTextColor(context.resources.getColor(R.color.blue_follow_button))
    } else {
        icon = ContextCompat.getDrawable(context, R.drawable.ic_rate_it)
        text = context.resources.getString(R.string.Rating_Title)
        setTextColor(context.resources.getColor(R.color.bottom_menu))
    }
}

@BindingAdapter("bindAvgRate")
fun RatingView.avgRating(rating: Float) {
    setRating(rating)
}

@BindingAdapter("bindReview")
fun TimelineUserView.review(review: String?) {
    setReviewText(review)
}

@BindingAdapter("bindCommentsCount")
fun TimelineCommentsView.commentsCount(count: Int?) {
    setCommentsCount(count)
}

@BindingAdapter("bindDate")
fun TimelineUserView.reviewDate(date: Long) {
    setDate(date)
}

@BindingAdapter("binLikes", "totalLikes")
fun AppCompatTextView.bindLikes(usersLiked: ArrayList<FeedLikeUser>?, totalLikes: Int) {
    // Set on every bind so the profile link spans built below respond to taps.
    movementMethod = LinkMovementMethod.getInstance()
    // Null or empty lists hide the view. Exactly two users are both named and totalLikes is
    // passed. One user, or three or more, names only the first and passes no total, so no "and N"
    // suffix follows: three users give the first name alone.
    when {
        usersLiked == null -> gone()
        usersLiked.isEmpty() -> gone()
        usersLiked.size == 2 -> setNames(usersLiked[0], usersLiked[1], totalLikes)
        else -> setNames(usersLiked[0])
    }
    removeUnderlines()
}

/**
 * Builds the prefix, one or two bold profile links, and an optional bold "and N other(s)" tail,
 * then shows the view.
 */
private fun AppCompatTextView.setNames(firstName: FeedLikeUser, secondName: FeedLikeUser? = null, totalLikes: Int? = null) {
    text = ""
    val stringBuilder = SpannableStringBuilder()
    stringBuilder.append(context?.getString(R.string.Feed_LikedByLess))
        .append(" ")

    var flag = Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    // Records where the link starts, so the bold span covers only the inserted name.
    var length = stringBuilder.length
    // The username is HTML-encoded so characters like < or & appear literally instead of being
    // parsed. fromHtml turns the anchor into a link span that carries the user's id.
    stringBuilder.append(Html.fromHtml("<a href=raters://profile?id=${firstName.id}>" + TextUtils.htmlEncode("${firstName.username}") + "</a>", Html.FROM_HTML_MODE_COMPACT))
    stringBuilder.setSpan(StyleSpan(Typeface.BOLD), length, stringBuilder.length, flag)
    // likes not listed by name
    var remainingLikes = totalLikes?.minus(1) ?: 0
    secondName?.let {
        // Decremented only when a total was given, so the second named user is not counted twice.
        // A total of 5 with two names leaves 3.
        totalLikes?.let { remainingLikes-- }
        it.username
        stringBuilder.append(", ")
        flag = Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        length = stringBuilder.length
        stringBuilder.append(Html.fromHtml("<a href=raters://profile?id=${it.id}>" + TextUtils.htmlEncode("${it.username}") + "</a>", Html.FROM_HTML_MODE_COMPACT))
        stringBuilder.setSpan(StyleSpan(Typeface.BOLD), length, stringBuilder.length, flag)
    }
    // The tail appears only for a positive remainder; zero or a negative result (total below the
    // names shown) adds nothing.
    if (remainingLikes > 0) {
        stringBuilder.append(" ").append(context.getString(R.string.Feed_and) + " ")
        flag = Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        length = stringBuilder.length
        stringBuilder.append(Html.fromHtml("$remainingLikes", Html.FROM_HTML_MODE_COMPACT))
        stringBuilder.setSpan(StyleSpan(Typeface.BOLD), length, stringBuilder.length, flag)
        // The count picks the wording: exactly 1 uses the singular string, more uses the plural.
        if (remainingLikes == 1) {
            flag = Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            length = stringBuilder.length
            stringBuilder.append(" ${context?.getString(R.string.Feed_Other)}")
            stringBuilder.setSpan(StyleSpan(Typeface.BOLD), length, stringBuilder.length, flag)
        } else if (remainingLikes > 1) {
            flag = Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            length = stringBuilder.length
            stringBuilder.append(" ${context?.getString(R.string.Feed_Others)}")
            stringBuilder.setSpan(StyleSpan(Typeface.BOLD), length, stringBuilder.length, flag)
        }
    }
    // Assigning the builder keeps its spans. visible() undoes a gone() from an earlier bind of a
    // reused row.
    text = stringBuilder
    visible()
}

/**
 * requireAll means the adapter runs only when both the name and the id are bound. It makes the
 * whole text a bold link to that user's profile, with the name HTML-encoded as in setNames.
 */
@BindingAdapter("bindName", "bindId", requireAll = true)
fun TextView.bindName(firstName: String, userId: Long) {
    text = ""
    val stringBuilder = SpannableStringBuilder()
    var flag = Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    var length = stringBuilder.length
    stringBuilder.append(Html.fromHtml("<a href=raters://profile?id=${userId}>" + TextUtils.htmlEncode(firstName) + "</a>", Html.FROM_HTML_MODE_COMPACT))
    stringBuilder.setSpan(StyleSpan(Typeface.BOLD), length, stringBuilder.length, flag)
    text = stringBuilder
    removeUnderlines()
    visible()
}
