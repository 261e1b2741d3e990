// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.Entry (not the library).
package com.github.mikephil.charting.data

open class Entry(var x: Float, var y: Float)
