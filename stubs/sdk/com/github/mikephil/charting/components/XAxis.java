// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.XAxis (not the library).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    /** Where the x labels go: above or below the bars. */
    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition mPosition = XAxisPosition.TOP;

    public XAxisPosition getPosition() {
        return mPosition;
    }

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }
}
