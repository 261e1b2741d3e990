// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Legend (not the library).
package com.github.mikephil.charting.components;

/** The chart's legend (one colour square and label per data set), drawn at the bottom left while enabled. */
public class Legend extends ComponentBase {
}
