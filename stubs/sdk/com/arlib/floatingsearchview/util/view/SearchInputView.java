// Stand-in for floatingsearchview's com.arlib.floatingsearchview.util.view.SearchInputView (not the library).
// The served AAR (com.github.arimorty:floatingsearchview:2.1.1) is built on the old support library;
// its MenuView cannot load without it, so both of its views used here are stand-ins.
package com.arlib.floatingsearchview.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The search bar's text field: an EditText, as in the library. */
public class SearchInputView extends EditText {

    public SearchInputView(Context context) {
        super(context);
    }

    public SearchInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
