/*
 * Draws one uppercase title above the first item of a RecyclerView. getItemOffsets pushes adapter
 * position 0 down to open a gap, and onDraw paints the text into that gap beneath the items. Both
 * use shouldDrawHeader, so the gap and the text follow the same rule.
 */
package com.tellenia.app.fragment.explore.watch_with.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.R
import com.tellenia.app.platform.toPx

class TitleItemDecoration(val context: Context, private val titleText: String) :
    RecyclerView.ItemDecoration() {

    /**
     * Used only to size the reserved gap; the drawn text takes the paint's own size set below.
     */
    private val textSize = 18.toPx()
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.bottom_menu)
        textAlign = Paint.Align.LEFT
        this.textSize = 15.toPx().toFloat()
        this.typeface = ResourcesCompat.getFont(context, R.font.montserrat_semibold)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        // A child whose adapter position is NO_POSITION, such as one being removed, never matches
        // position 0.
        parent.children.forEach { view ->
            val position = parent.getChildAdapterPosition(view)
            if (shouldDrawHeader(parent, position)) {
                drawHeader(titleText, c, view)
            }
        }
    }

    private fun drawHeader(text: String, c: Canvas, view: View) {
        // The baseline sits above the view's top by the text's descent plus 8, so the letters land
        // inside the gap opened by getItemOffsets.
        c.drawText(
            text.uppercase(),
            16.toPx().toFloat(),
            view.top - paint.descent() - 8.toPx(),
            paint
        )
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (shouldDrawHeader(parent, parent.getChildAdapterPosition(view))) {
            // The top gap is the reserved text height plus the descent plus 16, which leaves room
            // for the text and its spacing.
            outRect.set(0, textSize + paint.descent().toInt() + 16.toPx(), 0, 0)
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }

    private fun shouldDrawHeader(parent: RecyclerView, position: Int) = position == 0
}
