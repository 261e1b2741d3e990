package com.tellenia.app.platform

import android.content.res.Resources
import android.graphics.Typeface
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tellenia.app.R

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/** The same as [View.gone], for callers that pass the view. */
@JvmName("goneView")
fun gone(view: View) = view.gone()

/** The same as [View.visible], for callers that pass the view. */
@JvmName("visibleView")
fun visible(view: View) = view.visible()

/**
 * Hidden but still taking its space in the layout.
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Shows the view or hides it: a hidden view is GONE, or INVISIBLE (keeping its space) when
 * keepSpace is true.
 */
fun View.setIsVisible(isVisible: Boolean, keepSpace: Boolean = false) {
    visibility = when {
        isVisible -> View.VISIBLE
        keepSpace -> View.INVISIBLE
        else -> View.GONE
    }
}

/**
 * Converts dp to whole pixels with the screen density, for code that has no Context at hand:
 * 16.toPx() is 32 at density 2.0.
 */
fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Click listener that ignores taps coming less than [intervalMs] after the last accepted one, so a
 * double tap runs the action once.
 */
fun View.onSingleClick(intervalMs: Long = 600L, action: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= intervalMs) {
            lastClickTime = now
            action(view)
        }
    }
}

/**
 * Colours every match of [regex] (for example @mentions) in [color]; the rest of the text is
 * left as it is.
 */
fun CharSequence.makeSpannable(regex: String, color: Int): SpannableString {
    val spannable = SpannableString(this)
    Regex(regex).findAll(this).forEach { match ->
        spannable.setSpan(
            ForegroundColorSpan(color),
            match.range.first,
            match.range.last + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return spannable
}

/**
 * Link span that draws its link without the underline; the colour stays the TextView's link
 * colour unless [color] is given, and [isBold] makes the link bold.
 */
private class NoUnderlineUrlSpan(
    url: String,
    private val color: Int? = null,
    private val isBold: Boolean = false
) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        color?.let { ds.color = it }
        if (isBold) ds.typeface = Typeface.create(ds.typeface, Typeface.BOLD)
    }
}

/**
 * Replaces each link in the text with one drawn without an underline. The text must already hold
 * its links (for example from Html.fromHtml) when this runs.
 */
fun TextView.removeUnderlines() {
    replaceUrlSpans { url -> NoUnderlineUrlSpan(url) }
}

/**
 * Like [removeUnderlines], and the links also take the app's link colour (blue_follow_button),
 * bold when [isBold] is true.
 */
fun TextView.removeUnderlinesWithCustomColor(isBold: Boolean = false) {
    val linkColor = ContextCompat.getColor(context, R.color.blue_follow_button)
    replaceUrlSpans { url -> NoUnderlineUrlSpan(url, linkColor, isBold) }
}

private fun TextView.replaceUrlSpans(newSpan: (String) -> URLSpan) {
    val spannable = SpannableString(text)
    spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { span ->
        val start = spannable.getSpanStart(span)
        val end = spannable.getSpanEnd(span)
        val flags = spannable.getSpanFlags(span)
        spannable.removeSpan(span)
        spannable.setSpan(newSpan(span.url), start, end, flags)
    }
    text = spannable
}
