package com.tellenia.app.view.autocomplete

import android.text.Spannable
import android.text.Spanned

/**
 * Starts a query when [trigger] is typed at the start of the text or after a space, and keeps it
 * while the cursor stays in the word that follows: in "hi @jo|" the query is "jo", over [4, 6].
 * A space (or the cursor leaving the word) ends it. The query's range is kept as a span on the
 * text, so [getQueryRange] can find it from the text alone.
 */
class CharPolicy(private val trigger: Char) {

    /**
     * Marks the query ending at [cursor] and returns true, or clears the mark and returns false
     * when the cursor is not in a query.
     */
    fun findQuery(text: Spannable, cursor: Int): Boolean {
        onDismiss(text)
        if (cursor < 0 || cursor > text.length) return false
        var i = cursor - 1
        while (i >= 0) {
            val c = text[i]
            if (c == trigger) {
                if (i == 0 || text[i - 1].isWhitespace()) {
                    text.setSpan(QuerySpan(), i + 1, cursor, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    return true
                }
                return false
            }
            if (c.isWhitespace()) return false
            i--
        }
        return false
    }

    /**
     * The text of the marked query, or "" when there is none.
     */
    fun getQuery(text: Spannable): CharSequence {
        val range = getQueryRange(text) ?: return ""
        return text.subSequence(range[0], range[1])
    }

    /**
     * Removes the query mark, so the text no longer holds a query.
     */
    fun onDismiss(text: Spannable) {
        text.getSpans(0, text.length, QuerySpan::class.java).forEach { text.removeSpan(it) }
    }

    private class QuerySpan

    companion object {
        /**
         * The [start, end] of the query marked in [text] (the '@' itself at start - 1 is not
         * part of it), or null when no query is marked.
         */
        @JvmStatic
        fun getQueryRange(text: Spannable): IntArray? {
            val span = text.getSpans(0, text.length, QuerySpan::class.java).firstOrNull() ?: return null
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            if (start < 0 || end < start) return null
            return intArrayOf(start, end)
        }
    }
}
