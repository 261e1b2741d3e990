package com.tellenia.app.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.core.content.ContextCompat
import com.tellenia.app.R
import com.tellenia.app.platform.getDpInPX

/**
 * An on/off switch drawn as a rounded track with a round thumb. A tap toggles it and reports the
 * new state to the listener; setChecked from code reports it too, but only when the state changes.
 */
class SwitchButton(context: Context, attrs: AttributeSet?) : View(context, attrs), Checkable {

    private var checked = false
    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val track = RectF()

    init {
        isClickable = true
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        onCheckedChangeListener = listener
    }

    /**
     * A disabled switch ignores taps and is drawn faded; its checked state can still be set from
     * code.
     */
    fun setSwitchEnabled(enabled: Boolean) {
        isEnabled = enabled
        isClickable = enabled
        alpha = if (enabled) 1f else 0.5f
    }

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        if (this.checked == checked) return
        this.checked = checked
        invalidate()
        onCheckedChangeListener?.onCheckedChanged(this, checked)
    }

    override fun toggle() {
        setChecked(!checked)
    }

    override fun performClick(): Boolean {
        toggle()
        return super.performClick()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize(context.getDpInPX(DEFAULT_WIDTH_DP).toInt(), widthMeasureSpec),
            resolveSize(context.getDpInPX(DEFAULT_HEIGHT_DP).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = (width - paddingLeft - paddingRight).toFloat()
        val h = (height - paddingTop - paddingBottom).toFloat()
        if (w <= 0f || h <= 0f) return
        track.set(paddingLeft.toFloat(), paddingTop.toFloat(), paddingLeft + w, paddingTop + h)
        val radius = h / 2f

        // Track: accent when on, grey when off.
        paint.color = ContextCompat.getColor(
            context, if (checked) R.color.blue_follow_button else R.color.poster_gray_color
        )
        canvas.drawRoundRect(track, radius, radius, paint)

        // Thumb: a white circle at the right end when on, at the left end when off.
        val inset = h * 0.1f
        val thumbRadius = radius - inset
        val cx = if (checked) track.right - radius else track.left + radius
        paint.color = ContextCompat.getColor(context, R.color.md_white_1000)
        canvas.drawCircle(cx, track.centerY(), thumbRadius, paint)
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(view: SwitchButton?, isChecked: Boolean)
    }

    companion object {
        private const val DEFAULT_WIDTH_DP = 48f
        private const val DEFAULT_HEIGHT_DP = 28f
    }
}
