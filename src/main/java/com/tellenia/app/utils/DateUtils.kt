package com.tellenia.app.utils

import com.tellenia.app.platform.convertDateStringToSeconds
import java.util.concurrent.TimeUnit

/**
 * Whole days between this server date ("yyyy-MM-dd HH:mm:ss", UTC) and now, counted positive for a
 * date in the past. A date that can't be read counts as long ago (Long.MAX_VALUE).
 */
fun String.daysDifferenceBetweenCurrentAndSelected(): Long {
    val seconds = convertDateStringToSeconds(this) ?: return Long.MAX_VALUE
    val nowSeconds = System.currentTimeMillis() / 1000
    return TimeUnit.SECONDS.toDays(nowSeconds - seconds)
}
