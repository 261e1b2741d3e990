// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.ComponentBase (not the library).
package com.github.mikephil.charting.components;

/** What every chart component has: it can be switched off, and then it is not drawn. */
public abstract class ComponentBase {
    protected boolean mEnabled = true;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }
}
