/*
 * Fills a bar chart with how many items were rated per year and reports which bar the user
 * selects. The binding adapter styles the chart and registers the selection listener. It then
 * either swaps new entries into the existing first data set or, on the first call, builds a
 * gradient-filled data set. Entries come from computeRatedYearsWithAllRange, which lays out a
 * fixed run of year slots. It uses the two find helpers to drop real counts into those slots and
 * to append a bar for items without a year.
 */
@file:JvmName("StatisticsBindingAdapterKt")

package com.tellenia.app.fragment.profile.fragments.statistics.adapter

import android.util.Log
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Fill
import com.tellenia.app.R
import com.tellenia.app.fragment.profile.fragments.statistics.ui.DayAxisValueFormatter
import com.tellenia.app.fragment.profile.fragments.statistics.ui.MyAxisValueFormatter
import com.tellenia.app.fragment.profile.fragments.statistics.ui.StatisticsFragment
import com.tellenia.app.network.responses.RatedByYearPair
import com.tellenia.app.network.responses.RatedYearBarEntry

@BindingAdapter("ratedByYears", "onSelectYear")
fun BarChart.bindRatedByYearsStatistics(
    ratedByYears: List<RatedByYearPair>?,
    onSelectYear: StatisticsFragment.OnRatedByYearItemSelected
) {
    setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
        // Reports the selected entry and its x value truncated to an Int, while onNothingSelected
        // below sends null and -1 instead.
        override fun onValueSelected(e: Entry?, h: Highlight?) {
            onSelectYear.onYearSelected(e as? RatedYearBarEntry,  (e as RatedYearBarEntry).x.toInt())
        }

        override fun onNothingSelected() {
            Log.e("APP_LOG", "onNothingSelected")
            onSelectYear.onYearSelected(null,  -1)
        }

    })

    setDrawBarShadow(false)
    setDrawValueAboveBar(true)

    description.isEnabled = false

    // if more than 30 entries are displayed in the chart, no values will be
    // drawn
    setMaxVisibleValueCount(30)
    setNoDataText("Loading")
    // scaling can now only be done on x- and y-axis separately
    setPinchZoom(false)
    setDoubleTapToZoomEnabled(false)
    setDrawGridBackground(false)

    // custom X axis value formatter
    val xFormatter: IAxisValueFormatter = DayAxisValueFormatter(this)

    val xAxis = xAxis
    xAxis.position = XAxis.XAxisPosition.BOTTOM
    xAxis.setDrawGridLines(false)
    xAxis.setDrawAxisLine(false)
    xAxis.granularity = 4f // minimum x-axis step

    xAxis.labelCount = 7

    xAxis.valueFormatter = xFormatter
    xAxis.setDrawAxisLine(false)

    val custom: IAxisValueFormatter = MyAxisValueFormatter()

    val leftAxis = axisLeft

    leftAxis.setLabelCount(8, false)
    leftAxis.valueFormatter = custom
    leftAxis.setDrawLabels(false)
    leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
    leftAxis.spaceTop = 15f
    // this replaces setStartAtZero(true)
    leftAxis.axisMinimum = 0f

    val rightAxis = axisRight
    rightAxis.setDrawGridLines(false)
    rightAxis.setDrawLabels(false)
    rightAxis.setLabelCount(8, false)
    rightAxis.valueFormatter = custom
    rightAxis.spaceTop = 15f
    rightAxis.axisMinimum = 0f

    val l = legend
    l.isEnabled = false

    axisRight.isEnabled = false
    axisLeft.isEnabled = false



    // On later bindings the first data set is reused and only its values change, so the fills and
    // value settings made in the else branch stay in place.
    if (data != null && data.dataSetCount > 0) {
        val set1 = data.getDataSetByIndex(0) as BarDataSet
        set1.values = computeRatedYearsWithAllRange(ratedByYears)
        data.notifyDataChanged()
        notifyDataSetChanged()
    } else {
        val allEntries = computeRatedYearsWithAllRange(ratedByYears)
        Log.e("APP_LOG", "allEntries.size=" + allEntries.size)
        val set1 = BarDataSet(allEntries, "1")
        set1.setDrawIcons(false)
        set1.values = allEntries

        val startColor1 = ContextCompat.getColor(context, R.color.rated_by_year_chart_start_color)
        val endColor1 = ContextCompat.getColor(context, R.color.rated_by_year_chart_end_color)
        val gradientFills = ArrayList<Fill>()
        gradientFills.add(Fill(startColor1, endColor1))
        set1.setFills(gradientFills)

        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(set1)
        val data = BarData(dataSets)
        data.setValueTextSize(10f)
        data.barWidth = 0.6f
        data.setDrawValues(false)
        Log.e("APP_LOG", "data = $data")
        setData(data)
        // Preselects the bar at the largest x in the data, and passing false means the selection
        // listener is not called for this highlight.
        val highlight = Highlight(data.xMax, 0, 0)
        highlight.dataIndex = 0
        highlightValue(highlight, false)

        invalidate()
    }
}

// One bar per year starting at 1895 (a tiny placeholder height when there is any data),
// real counts replace matching years, and a trailing bar holds entries without a year.
fun computeRatedYearsWithAllRange(ratedByYears: List<RatedByYearPair>?): List<BarEntry> {
    val allEntries = mutableListOf<BarEntry>()
    // Indices 0..126 give 127 slots for the years 1895 through 2021, so slot i holds year 1895 +
    // i; for example, slot 105 is year 2000.
    for (i in 0..126) {
        // When there is any data, every year without a count gets a small 0.02 height, while null
        // or empty input leaves all bars at 0.
        if (ratedByYears?.isNotEmpty() == true) {
            allEntries.add(RatedYearBarEntry(i, 1895 + i,0.02f))
        } else {
            allEntries.add(RatedYearBarEntry(i, 1895 + i, 0f))
        }
    }
    // Replaces each slot whose year matches a pair, so input [(2000, 5)] turns slot 105 into a bar
    // of height 5. Years outside 1895..2021 (other than 0) match no slot and are dropped.
    for (i in 0 until allEntries.size) {
        findSimilarItemByYear(
            ratedByYears,
            (allEntries[i] as RatedYearBarEntry).year,
            i
        )?.let { allEntries[i] = it }
    }
    // Appended at index 127, after the year slots, when some pair has year 0; for example, (0, 3)
    // adds a bar of height 3 marked with year -1.
    findItemWithNullYear(ratedByYears, allEntries.size)?.let { allEntries.add(it) }
    return allEntries
}

/**
 * Returns an entry for the first pair with year 0 only, so later year-0 pairs are ignored, and
 * null input gives null.
 */
fun findItemWithNullYear(ratedByYears: List<RatedByYearPair>?, position: Int): RatedYearBarEntry? {
    ratedByYears?.forEach {
        if (it.year == 0) {
            return RatedYearBarEntry(position, -1, it.count.toFloat())
        }
    }
    return null
}

/**
 * Takes the first pair with the given year, so counts for duplicate years are not added up;
 * returns null when nothing matches or the list is null.
 */
fun findSimilarItemByYear(ratedByYears: List<RatedByYearPair>?, year: Int, position: Int): RatedYearBarEntry? {
    ratedByYears?.forEach {
        if (it.year == year) {
            return RatedYearBarEntry(position, it.year, it.count.toFloat())
        }
    }
    return null
}
