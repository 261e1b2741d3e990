/*
 * Turns notification data into styled text. bindNotification picks a display name and hands it to
 * parseNotification, which fills a string resource chosen by type and bolds the name. bindAgoTime
 * converts seconds before formatting. bold and color call apply, which adds tags as zero-length
 * spans before appending and stretches them over the whole text afterwards.
 */
@file:JvmName("NotificationBindingAdapterKt")

package com.tellenia.app.fragment.notification.ui

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.appcompat.widget.AppCompatTextView
import com.tellenia.app.R
import com.tellenia.app.platform.getDateAgo
import com.tellenia.domain.model.user.UserInfo

fun AppCompatTextView.bindNotification(type: Int, user: UserInfo?) {
    // A non-null username wins; otherwise first and last name are joined by a space, e.g. "Ann"
    // with no last name gives "Ann ", and a null user gives " ".
    val name = user?.username ?: String.format("%s %s", user?.firstName ?: "", user?.lastName ?: "")
    text = parseNotification(type, name, context)
}

fun parseNotification(type: Int, userName: String, context: Context): CharSequence {
    // isBlank also covers empty, so a name of only spaces, such as the " " from a null user,
    // yields empty text.
    if (userName.isEmpty() || userName.isBlank()) return ""
    return when (type) {
        1 -> SpannableStringBuilder(context.getString(R.string.Notif1, userName)).makeBold(userName)
        2 -> SpannableStringBuilder(context.getString(R.string.Notif2, userName)).makeBold(userName)
        3 -> SpannableStringBuilder(context.getString(R.string.Notif3, userName)).makeBold(userName)
        4 -> SpannableStringBuilder(context.getString(R.string.Notif4, userName)).makeBold(userName)
        5 -> SpannableStringBuilder(context.getString(R.string.Notif5, userName)).makeBold(userName)
        6 -> SpannableStringBuilder(context.getString(R.string.Notif6, userName)).makeBold(userName)
        7 -> SpannableStringBuilder(context.getString(R.string.Notif7, userName)).makeBold(userName)
        else -> SpannableStringBuilder(context.getString(R.string.Notif7, userName)).makeBold(userName)
    }
}

private fun SpannableStringBuilder.makeBold(username: String): SpannableStringBuilder {
    val string = toString()
    // Only the first occurrence is bolded; if the message does not contain the name, the text
    // stays plain.
    val start: Int = string.indexOf(username)
    if (start != -1) {
        setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            start + username.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
    }
    return this
}

fun AppCompatTextView.bindAgoTime(time: Long) {
    // time is given in seconds
    text = (time * 1000).getDateAgo(context!!)
}

fun bold(vararg content: CharSequence): CharSequence {
    return apply(content, StyleSpan(Typeface.BOLD))
}

fun color(color: Int, vararg content: CharSequence): CharSequence {
    return apply(content, ForegroundColorSpan(color))
}


private fun apply(
    content: Array<out CharSequence>,
    vararg tags: Any
): CharSequence {
    val builder = SpannableStringBuilder()
    // The builder is still empty here, so each tag starts as a zero-length span at 0.
    builder.openTags(tags)
    // every part of the content is set in bold
    content.forEach { text ->
        val start = builder.length
        builder.append(text)
        // Each part's span covers exactly the range just appended, e.g. parts "ab" and "c" get 0
        // to 2 and 2 to 3.
        builder.setSpan(
            StyleSpan(Typeface.BOLD), start, builder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
    builder.closeTags(tags)
    return builder
}

private fun Spannable.openTags(tags: Array<out Any>) {
    tags.forEach { tag ->
        setSpan(
            tag,
            0,
            0,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
}

private fun Spannable.closeTags(tags: Array<out Any>) {
    tags.forEach { tag ->
        if (length > 0) {
            // Setting a span object that is already attached moves it, so the tag now covers the
            // whole text.
            setSpan(tag, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            // With no text the zero-length tag is dropped.
            removeSpan(tag)
        }
    }
}
