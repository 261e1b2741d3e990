/*
 * Chart bar at x = position, height count, that also carries its year.
 */
package com.tellenia.app.network.responses

import com.github.mikephil.charting.data.BarEntry

data class RatedYearBarEntry(
    val position: Int,
    val year: Int,
    val count: Float
): BarEntry(position.toFloat(), count) {
}
