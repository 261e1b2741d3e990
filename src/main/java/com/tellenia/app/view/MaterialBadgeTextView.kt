package com.tellenia.app.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.tellenia.app.R

/**
 * A text view drawn as a badge: its text sits on a pill-shaped fill whose ends are fully rounded
 * at any height. The fill is the colour given as the view's background, or the accent colour when
 * the background is not a plain colour.
 */
class MaterialBadgeTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    private val badge = GradientDrawable()

    init {
        badge.setColor(
            (background as? ColorDrawable)?.color
                ?: ContextCompat.getColor(context, R.color.blue_follow_button)
        )
        background = badge
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        badge.cornerRadius = h / 2f
    }
}
