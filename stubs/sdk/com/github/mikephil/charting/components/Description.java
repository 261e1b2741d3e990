// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description (not the library).
package com.github.mikephil.charting.components;

/** The chart's description line, drawn at the bottom right while enabled. */
public class Description extends ComponentBase {
    private final String mText = "Description Label";

    public String getText() {
        return mText;
    }
}
