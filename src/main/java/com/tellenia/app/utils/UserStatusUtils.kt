/*
 * Maps a fixed set of English status labels to localized titles from the app's string resources,
 * and returns any other string unchanged.
 */
package com.tellenia.app.utils

import android.content.Context
import com.tellenia.app.R

fun String.getTranslatedStatus(context: Context): String {
    // Matching is exact and case-sensitive, so "newbie" falls through to the else branch.
    return when (this) {
        "Newbie" -> context.getString(R.string.Status1_Title)
        "Movie Fan" -> context.getString(R.string.Status2_Title)
        "Cinephile" -> context.getString(R.string.Status4_Title)
        "Film Buff" -> context.getString(R.string.Status3_Title)
        "Film Geek" -> context.getString(R.string.Status5_Title)
        "Film Guru" -> context.getString(R.string.Status7_Title)
        "Critic" -> context.getString(R.string.Status6_Title)
        else -> this
    }
}
