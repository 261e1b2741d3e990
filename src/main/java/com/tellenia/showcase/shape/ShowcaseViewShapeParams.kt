package com.tellenia.showcase.shape

import android.view.View

/**
 * A hole the size of [view], read when the step is shown.
 */
class ShowcaseViewShapeParams(private val view: View) : ShowcaseShapeParams {
    override val widthInPx: Int get() = view.width
    override val heightInPx: Int get() = view.height
}
