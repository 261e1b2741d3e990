/*
 * Supplies MPAndroidChart axis labels by returning an empty string for every value, so any axis
 * using it shows no tick text.
 */
package com.tellenia.app.fragment.profile.fragments.statistics.ui

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

class DayAxisValueFormatter(barChart: BarChart) : IAxisValueFormatter {

    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        return ""
    }

}
