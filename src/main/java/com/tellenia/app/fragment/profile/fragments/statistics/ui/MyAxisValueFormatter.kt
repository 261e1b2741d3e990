/*
 * Formats each chart axis value as an empty string, whatever the value or axis, which leaves tick
 * labels blank.
 */
package com.tellenia.app.fragment.profile.fragments.statistics.ui

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

class MyAxisValueFormatter : IAxisValueFormatter {

    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        return ""
    }

}
