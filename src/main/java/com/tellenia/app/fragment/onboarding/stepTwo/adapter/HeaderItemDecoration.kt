/*
 * Draws an uppercase section title above one list row and reserves space above that row for it.
 * The row is chosen from the Facebook friends header adapter's item count: position 0 when that
 * adapter is empty, position 1 when it shows its row. getItemOffsets and onDraw use the same test,
 * so the gap and the text fall on the same child.
 */
package com.tellenia.app.fragment.onboarding.stepTwo.adapter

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
import java.util.Locale

class HeaderItemDecoration(
    val context: Context,
    private val facebookFriendsHeaderAdapter: FacebookFriendsHeaderAdapter,
    private val titleText: String,
) : RecyclerView.ItemDecoration() {

    /**
     * Used only for the reserved height; the text itself is drawn at the paint's smaller 15.toPx()
     * size.
     */
    private val textSize = 18.toPx()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.bottom_menu)
        textAlign = Paint.Align.LEFT
        textSize = 15.toPx().toFloat()
        typeface = ResourcesCompat.getFont(context, R.font.montserrat_semibold)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        parent.children.forEach { child ->
            val position = parent.getChildAdapterPosition(child)
            if (position.shouldDrawHeader(parent)) {
                child.drawHeader(titleText, c)
            }
        }
    }

    // The title goes above the first item after the Facebook friends header, or above the first item when there is none
    private fun Int.shouldDrawHeader(parent: RecyclerView): Boolean {
        return when {
            facebookFriendsHeaderAdapter.itemCount == 0 && this == 0 -> true
            facebookFriendsHeaderAdapter.itemCount > 0 && this == 1 -> true
            else -> false
        }
    }

    private fun View.drawHeader(text: String, c: Canvas) {
        // The baseline sits the descent plus 8.toPx() above the child's top, inside the gap that
        // getItemOffsets opens, and 16.toPx() from the left edge.
        c.drawText(
            text.uppercase(Locale.ROOT),
            16.toPx().toFloat(),
            top - paint.descent() - 8.toPx(),
            paint
        )
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position.shouldDrawHeader(parent)) {
            // The top offset is 18.toPx() + descent + 16.toPx(). A child whose
            // getChildAdapterPosition returns NO_POSITION (-1) never matches and gets the default
            // offsets.
            outRect.set(0, textSize + paint.descent().toInt() + 16.toPx(), 0, 0)
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }

}
