/*
 * Configures a card-style button from RatersButton styleable indices, read once at construction.
 * These set an optional icon, a shared tint for the icon and text, all caps, the label text, the
 * card background color, vertical text padding and the corner radius. Only index 5 is applied
 * unconditionally, and every other setting keeps the inflated layout's default when its index is
 * absent.
 */
package com.tellenia.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.tellenia.app.R
import com.tellenia.app.databinding.CustomButtonBinding
import com.tellenia.app.platform.visible

class RatersButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val binding = CustomButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.RatersButton, 0, 0)
        if (attributes.hasValue(3)) {
            binding.ratersIcon.setImageDrawable(ContextCompat.getDrawable(context, attributes.getResourceId(3, 0)))
            binding.ratersIcon.visible()
        }
        if (attributes.hasValue(6)) {
            binding.ratersIcon.setColorFilter(ContextCompat.getColor(context, attributes.getResourceId(6, R.color.md_white_1000)))
            binding.ratersText.setTextColor(ContextCompat.getColor(context, attributes.getResourceId(6, R.color.md_white_1000)))
        }
        // This is applied even when the index is unset, so an absent index 5 forces all caps off.
        binding.ratersText.isAllCaps = attributes.getBoolean(5, false)
        if (attributes.hasValue(4)) {
            binding.ratersText.setText(attributes.getResourceId(4, 0))
        }
        if (attributes.hasValue(0)) {
            binding.ratersRoot.setCardBackgroundColor(ContextCompat.getColor(context, attributes.getResourceId(0,0)))
        }
        if (attributes.hasValue(2)) {
            // Top and bottom get the same size, while left and right are set to 0, which replaces
            // any horizontal padding from the layout.
            binding.ratersText.setPadding(0,attributes.getDimensionPixelSize(2, 0),0,attributes.getDimensionPixelSize(2, 0))
        }
        if (attributes.hasValue(1)) {
            binding.ratersRoot.radius = attributes.getDimensionPixelSize(1,4).toFloat()
        }
        attributes.recycle()
    }
}
