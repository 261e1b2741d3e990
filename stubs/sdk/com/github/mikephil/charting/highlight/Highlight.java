// Stand-in for MPAndroidChart's com.github.mikephil.charting.highlight.Highlight (not the library).
package com.github.mikephil.charting.highlight;

/** Names a selected bar: its x value and its data set. */
public class Highlight {
    private final float mX;
    private final int mDataSetIndex;
    private final int mStackIndex;
    private int mDataIndex = -1;

    public Highlight(float x, int dataSetIndex, int stackIndex) {
        mX = x;
        mDataSetIndex = dataSetIndex;
        mStackIndex = stackIndex;
    }

    public float getX() {
        return mX;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }

    public int getStackIndex() {
        return mStackIndex;
    }

    public int getDataIndex() {
        return mDataIndex;
    }

    public void setDataIndex(int dataIndex) {
        mDataIndex = dataIndex;
    }
}
