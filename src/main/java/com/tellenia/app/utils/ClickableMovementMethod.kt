package com.tellenia.app.utils

import android.text.Selection
import android.text.Spannable
import android.text.method.BaseMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * Runs the ClickableSpan under a tap, like LinkMovementMethod, but takes only the touches that
 * land on a span: any other tap falls through to the TextView itself, so its own click listener
 * still works, and the text is neither scrolled nor selected.
 */
class ClickableMovementMethod : BaseMovementMethod() {

    override fun canSelectArbitrarily(): Boolean = false

    override fun initialize(widget: TextView, text: Spannable) {
        Selection.removeSelection(text)
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.actionMasked
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) return false

        // Touch position in the text's own coordinates, then the character offset under it.
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val layout = widget.layout ?: return false
        val line = layout.getLineForVertical(y)
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())

        val span = buffer.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull()
            ?: return false
        if (action == MotionEvent.ACTION_UP) span.onClick(widget)
        return true
    }

    companion object {
        private val sharedInstance = ClickableMovementMethod()

        fun getInstance(): ClickableMovementMethod = sharedInstance
    }
}
