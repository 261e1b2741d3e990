// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarDataSet (not the library).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Fill;
import java.util.ArrayList;
import java.util.List;

public class BarDataSet implements IBarDataSet {
    private List<BarEntry> mValues;
    private final String mLabel;
    private boolean mDrawIcons = true;
    private List<Fill> mFills = new ArrayList<>();

    public BarDataSet(List<BarEntry> yVals, String label) {
        mValues = yVals != null ? yVals : new ArrayList<>();
        mLabel = label;
    }

    public List<BarEntry> getValues() {
        return mValues;
    }

    /** Replaces the bars; BarData.notifyDataChanged() then updates the data bounds. */
    public void setValues(List<BarEntry> values) {
        // A null list becomes an empty one in this stub; the library's setValues keeps the list as
        // given and recomputes the set's own minimum and maximum.
        mValues = values != null ? values : new ArrayList<>();
    }

    public void setDrawIcons(boolean enabled) {
        mDrawIcons = enabled;
    }

    public boolean isDrawIconsEnabled() {
        return mDrawIcons;
    }

    public void setFills(List<Fill> fills) {
        mFills = fills != null ? fills : new ArrayList<>();
    }

    @Override
    public List<Fill> getFills() {
        return mFills;
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public BarEntry getEntryForIndex(int index) {
        return mValues.get(index);
    }
}
