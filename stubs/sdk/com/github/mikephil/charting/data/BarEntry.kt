// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarEntry (not the library).
package com.github.mikephil.charting.data

open class BarEntry(x: Float, y: Float) : Entry(x, y)
