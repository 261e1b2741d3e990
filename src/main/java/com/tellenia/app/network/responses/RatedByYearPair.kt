/*
 * Pairs a year with its rating count and turns it into a chart bar.
 */
package com.tellenia.app.network.responses

import com.github.mikephil.charting.data.BarEntry

data class RatedByYearPair(
    val year: Int,
    val count: Int
){
    fun toBarEntry(position: Int): BarEntry = RatedYearBarEntry(position, year, count.toFloat())
}
