/*
 * Measures children as NestedScrollView normally does, except a child that is, or contains, a
 * RecyclerView. Such a child keeps the parent's width spec but gets an AT_MOST height equal to its
 * own top plus bottom margin, and the parent's height spec is ignored. findNestedRecyclerView
 * searches the child's subtree depth-first to decide which path measureChildWithMargins takes.
 */
package com.tellenia.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

open class SmartNestedScrollView : NestedScrollView {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr,
    )

    override fun measureChildWithMargins(
        child: View?,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int,
    ) {
        // Only the direct child being measured is searched, so a RecyclerView anywhere below it
        // selects the custom path.
        val recyclerView = findNestedRecyclerView(child)
        if (recyclerView != null) {
            val lp = child?.layoutParams as MarginLayoutParams
            // Example: margins 8 and 12 give AT_MOST 20.
            val usedTotal = lp.topMargin + lp.bottomMargin
            child?.measure(
                parentWidthMeasureSpec,
                MeasureSpec.makeMeasureSpec(usedTotal, MeasureSpec.AT_MOST),
            )
        } else {
            super.measureChildWithMargins(
                child,
                parentWidthMeasureSpec,
                widthUsed,
                parentHeightMeasureSpec,
                heightUsed,
            )
        }
    }

    /**
     * Returns the view itself if it is a RecyclerView; otherwise visits children in index order
     * and returns the first match, so null or a non-ViewGroup yields null.
     */
    private fun findNestedRecyclerView(view: View?): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).asSequence()
            .mapNotNull { i -> findNestedRecyclerView(view.getChildAt(i)) }
            .firstOrNull()

        else -> null
    }
}
