package com.tellenia.app.utils

import android.content.Context
import com.tellenia.app.R

/**
 * Counts above 10000 are shown in thousands with the k symbol (12345 gives "12k"); smaller ones
 * as they are.
 */
fun Long.coolFormat(context: Context): String =
    if (this > 10000) (this / 1000).toString() + context.getString(R.string.k_symbol) else toString()

fun Int.coolFormat(context: Context): String = toLong().coolFormat(context)
