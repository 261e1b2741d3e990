// Stand-in for floatingsearchview's com.arlib.floatingsearchview.util.view.MenuView (not the library).
// The served AAR (com.github.arimorty:floatingsearchview:2.1.1) builds this view on the old support
// library's MenuBuilder (android.support.v7), which is not on the class path, so it cannot load.
package com.arlib.floatingsearchview.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * The search bar's row of menu action icons: a horizontal LinearLayout. Nothing in the app puts a
 * menu in it, so it stays empty.
 */
public class MenuView extends LinearLayout {
    public MenuView(Context context) {
        this(context, null);
    }

    public MenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }
}
