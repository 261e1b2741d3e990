package com.tellenia.showcase.view

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.tellenia.showcase.step.ShowCaseStep

/**
 * Full-screen overlay of one step: the screen is dimmed except for a rounded hole around the
 * step's position, and a panel with the title, the message and the Skip and Next buttons sits
 * below the hole (or above it when the hole is in the lower half). It takes every touch, so the
 * screen behind can't be used while it shows.
 */
@SuppressLint("ViewConstructor")
internal class ShowCaseView(
    private val step: ShowCaseStep,
    onNext: () -> Unit,
    onSkip: () -> Unit
) : FrameLayout(step.context) {

    private val dimPaint = Paint().apply { color = DIM_COLOR }
    private val holePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val holeRect = RectF()
    private val panel: LinearLayout

    init {
        setWillNotDraw(false)
        isClickable = true
        isFocusable = true

        val titleView = TextView(context).apply {
            text = step.title
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            setTypeface(typeface, Typeface.BOLD)
            visibility = if (step.title.isNullOrEmpty()) GONE else VISIBLE
        }
        val messageView = TextView(context).apply {
            text = step.message
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setPadding(0, dp(8), 0, 0)
            visibility = if (step.message.isNullOrEmpty()) GONE else VISIBLE
        }
        val skipButton = buttonText(step.skipButtonText ?: context.getString(android.R.string.cancel)).apply {
            setTextColor(SKIP_COLOR)
            visibility = if (step.showSkipButton) VISIBLE else GONE
            setOnClickListener { onSkip() }
        }
        val nextButton = buttonText(step.nextButtonText ?: context.getString(android.R.string.ok)).apply {
            setTextColor(NEXT_COLOR)
            setOnClickListener { onNext() }
        }
        val buttons = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.END
            setPadding(0, dp(12), 0, 0)
            addView(skipButton)
            addView(nextButton)
        }
        panel = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dp(16), dp(16), dp(16), dp(8))
            addView(titleView)
            addView(messageView)
            addView(buttons)
        }
        addView(
            panel,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                leftMargin = dp(16)
                rightMargin = dp(16)
            }
        )
    }

    private fun buttonText(label: String) = TextView(context).apply {
        text = label.uppercase()
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        setTypeface(typeface, Typeface.BOLD)
        setPadding(dp(16), dp(8), dp(16), dp(8))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The hole follows the target's place now; without a position it is centred.
        val center = step.position?.centerIn(this)
        val centerX = center?.x ?: (width / 2f)
        val centerY = center?.y ?: (height / 2f)
        val halfWidth = (step.shapeParams?.widthInPx ?: 0) / 2f
        val halfHeight = (step.shapeParams?.heightInPx ?: 0) / 2f
        holeRect.set(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight)

        // The panel goes on the side of the hole with more room.
        val gap = dp(16)
        panel.y = if (centerY < height / 2f) {
            (holeRect.bottom + gap).coerceAtMost((height - panel.height).toFloat())
        } else {
            (holeRect.top - gap - panel.height).coerceAtLeast(0f)
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Drawn on its own layer so that the cleared hole shows the screen behind the overlay.
        val saved = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), dimPaint)
        if (!holeRect.isEmpty) {
            val radius = minOf(holeRect.width(), holeRect.height()) / 2f
            canvas.drawRoundRect(holeRect, radius, radius, holePaint)
        }
        canvas.restoreToCount(saved)
        super.onDraw(canvas)
    }

    private fun dp(value: Int): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics
    ).toInt()

    private companion object {
        val DIM_COLOR = Color.argb(0xCC, 0, 0, 0)
        val NEXT_COLOR = Color.rgb(0x6E, 0x9B, 0xF2)
        val SKIP_COLOR = Color.rgb(0xBD, 0xBD, 0xBD)
    }
}
