package com.tellenia.app.platform

import android.view.LayoutInflater
import android.widget.TableLayout
import com.tellenia.app.databinding.StatisticsTableChartBinding
import com.tellenia.app.databinding.StatisticsTableRowBinding
import com.tellenia.app.network.responses.TopRatedGenre
import com.tellenia.app.network.responses.TopRatedLanguageAndCountry
import com.tellenia.app.network.responses.TopTenMode

/** At most this many entries are listed in a statistics table. */
private const val TOP_COUNT = 10

/**
 * Fills the table with one row per language or country (at most ten, in the given order): its
 * mark, its name, a bar relative to the largest count and the count. Countries show their flag,
 * languages their code. Rows from an earlier call are removed first.
 */
fun TableLayout.bindRatingData(items: List<TopRatedLanguageAndCountry>, mode: TopTenMode) {
    removeAllViews()
    val top = items.take(TOP_COUNT)
    val maxCount = top.maxOfOrNull { it.count } ?: 0
    val inflater = LayoutInflater.from(context)
    top.forEach { item ->
        val row = StatisticsTableRowBinding.inflate(inflater, this, false)
        row.icon.text = when (mode) {
            TopTenMode.COUNTRIES -> item.code.toFlagEmoji()
            else -> item.code.uppercase()
        }
        row.title.text = item.name
        row.progress.max = maxCount
        row.progress.progress = item.count
        row.value.text = item.count.toString()
        addView(row.root)
    }
}

/**
 * Fills the table with one row per genre (at most ten, in the given order): its emoji, its name in
 * the user's language (the plain name when that is empty), a bar relative to the largest count and
 * the count. Rows from an earlier call are removed first.
 */
fun TableLayout.bindGenresRatingData(genres: List<TopRatedGenre>) {
    removeAllViews()
    val top = genres.take(TOP_COUNT)
    val maxCount = top.maxOfOrNull { it.count } ?: 0
    val inflater = LayoutInflater.from(context)
    top.forEach { genre ->
        val row = StatisticsTableChartBinding.inflate(inflater, this, false)
        row.icon.text = genre.emoji
        row.title.text = genre.name_lang.ifEmpty { genre.name }
        row.progress.max = maxCount
        row.progress.progress = genre.count
        row.value.text = genre.count.toString()
        addView(row.root)
    }
}
