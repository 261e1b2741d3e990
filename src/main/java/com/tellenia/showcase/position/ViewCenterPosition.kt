package com.tellenia.showcase.position

import android.graphics.PointF
import android.view.View

/**
 * Places a step at the centre of [view], read when the step is shown (so the view must be laid
 * out by then).
 */
class ViewCenterPosition(private val view: View) {

    /**
     * The centre of the view in the coordinates of [container].
     */
    internal fun centerIn(container: View): PointF {
        val viewLocation = IntArray(2)
        val containerLocation = IntArray(2)
        view.getLocationInWindow(viewLocation)
        container.getLocationInWindow(containerLocation)
        return PointF(
            (viewLocation[0] - containerLocation[0]) + view.width / 2f,
            (viewLocation[1] - containerLocation[1]) + view.height / 2f
        )
    }
}
