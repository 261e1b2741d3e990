/*
 * Extension functions fill text views with an actor's years, age or birthplace, falling back to
 * localized placeholder strings when the input is null.
 */
package com.tellenia.app.fragment.actor.ui

import androidx.appcompat.widget.AppCompatTextView

import com.tellenia.app.R

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Years

fun AppCompatTextView.bindBirthday(birth: Long?, death: Long?) {
    if (birth != null) {
        if (death != null) {
            // Seconds become milliseconds; both years use the default time zone, unlike the UTC
            // age branch below.
            text = DateTime(birth * 1000).year().dateTime.year.toString() + "-" + DateTime(death * 1000).year().dateTime.year.toString()
        } else if (birth != 0L) {
            val dt = DateTime(birth * 1000, DateTimeZone.UTC)
            // Counts only whole years elapsed since birth.
            text = context?.getString(R.string.Actor_Age, Years.yearsBetween(dt, DateTime.now()).years)
        }
        // A zero birth timestamp without a death date leaves the text unchanged.
    } else {
        text = "${context?.getString(R.string.NewActor_Age)}  ${context?.getString(R.string.no_correlation)}"
    }
}

fun AppCompatTextView.bindPlace(birth: String?) {
    text = if (birth != null) {
        birth
    } else {
        "${context?.getString(R.string.NewActor_Birth)}: ${context?.getString(R.string.no_correlation)}"
    }
}
