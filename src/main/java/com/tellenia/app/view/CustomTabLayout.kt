/*
 * Provides a TabLayout whose height comes from its children rather than from the parent's height
 * limit.
 */
package com.tellenia.app.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

class CustomTabLayout(context: Context, attrsAttributes: AttributeSet) : TabLayout(context, attrsAttributes) {

    // Fixes the layout's height to the tallest child's unconstrained height.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val tabCount = childCount
        var maxHeight = 0

        for (i in 0 until tabCount) {
            val child = getChildAt(i)
            // Each child gets the real width spec but an unspecified height, so measuredHeight is
            // the height it wants, not what the parent allows.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            val childHeight = child.measuredHeight
            if (childHeight > maxHeight) {
                maxHeight = childHeight
            }
        }

        // Children heights 48 and 56 give an exact 56; with no children, maxHeight stays 0 and the
        // height becomes 0.
        val newHeightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, newHeightSpec)
    }
}
