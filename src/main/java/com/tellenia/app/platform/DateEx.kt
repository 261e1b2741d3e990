package com.tellenia.app.platform

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Turns a server date such as "2024-01-31 12:00:00" (UTC) into seconds since the epoch. An empty
 * or unparseable string gives null.
 */
fun convertDateStringToSeconds(date: String): Long? {
    if (date.isEmpty()) return null
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    format.timeZone = TimeZone.getTimeZone("UTC")
    return try {
        format.parse(date)?.time?.div(1000)
    } catch (e: ParseException) {
        null
    }
}

/**
 * The current time in seconds since the epoch.
 */
fun timeStampInSeconds(): Long = System.currentTimeMillis() / 1000
