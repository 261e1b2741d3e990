package com.tellenia.app.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.tellenia.app.R

/**
 * A text view that shows at most [setTrimLines] lines of its text, ending in "… more". Tapping
 * "more" shows the whole text followed by "less", and tapping "less" trims it again. Text that fits
 * in the trim lines is shown as it is. Setting new text starts trimmed.
 */
class ReadMoreTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    /**
     * The text as given by the caller; what is displayed is built from it. Assigned by setText,
     * which the TextView constructor already calls, so it has no initializer here.
     */
    private lateinit var fullText: CharSequence
    private var trimLines = DEFAULT_TRIM_LINES
    private var expanded = false
    private var updatingDisplay = false
    private var needsTrim = true

    init {
        movementMethod = LinkMovementMethod.getInstance()
    }

    fun setTrimLines(trimLines: Int) {
        this.trimLines = trimLines
        needsTrim = true
        requestLayout()
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (!updatingDisplay) {
            fullText = text ?: ""
            expanded = false
            needsTrim = true
        }
        super.setText(text, type)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The display text depends on the width, so it is rebuilt after layout, outside the pass.
        if (needsTrim || changed) {
            needsTrim = false
            post { updateDisplay() }
        }
    }

    private fun updateDisplay() {
        val width = width - paddingLeft - paddingRight
        if (width <= 0 || !::fullText.isInitialized) return
        val layout = StaticLayout.Builder.obtain(fullText, 0, fullText.length, paint, width)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setIncludePad(includeFontPadding)
            .build()

        val display: CharSequence = when {
            trimLines <= 0 || layout.lineCount <= trimLines -> fullText
            expanded -> SpannableStringBuilder(fullText)
                .append(" ")
                .append(toggleLabel(R.string.ReadMore_Less))
            else -> {
                val label = context.getString(R.string.ReadMore_More)
                // Room is made on the last shown line for the ellipsis and the label.
                val lineEnd = layout.getLineEnd(trimLines - 1)
                val cut = (lineEnd - label.length - ELLIPSIS.length - 1)
                    .coerceIn(layout.getLineStart(trimLines - 1), lineEnd)
                SpannableStringBuilder(fullText.subSequence(0, cut).trimEnd())
                    .append(ELLIPSIS)
                    .append(toggleLabel(R.string.ReadMore_More))
            }
        }
        if (display.toString() == text.toString()) return
        updatingDisplay = true
        setText(display, BufferType.SPANNABLE)
        updatingDisplay = false
    }

    private fun toggleLabel(labelId: Int): CharSequence {
        val label = SpannableStringBuilder(context.getString(labelId))
        label.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                expanded = !expanded
                updateDisplay()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        }, 0, label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return label
    }

    companion object {
        private const val DEFAULT_TRIM_LINES = 3
        private const val ELLIPSIS = "… "
    }
}
