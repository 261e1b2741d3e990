/*
 * Icon-only variant of RatersButton that reads the same RatersButton styleable, so each index
 * means the same in both. It applies only the icon, the vertical text padding and the corner
 * radius.
 */
package com.tellenia.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.tellenia.app.R
import com.tellenia.app.databinding.CustomButtonIconBinding
import com.tellenia.app.platform.visible

class RatersIconButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val binding = CustomButtonIconBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.RatersButton, 0, 0)
        // The icon keeps the layout's default visibility unless index 3 supplies a drawable.
        if (attributes.hasValue(3)) {
            binding.ratersIcon.setImageDrawable(ContextCompat.getDrawable(context, attributes.getResourceId(3, 0)))
            binding.ratersIcon.visible()
        }
        if (attributes.hasValue(2)) {
            binding.ratersText.setPadding(0,attributes.getDimensionPixelSize(2, 0),0,attributes.getDimensionPixelSize(2, 0))
        }
        if (attributes.hasValue(1)) {
            binding.ratersRoot.radius = attributes.getDimensionPixelSize(1,4).toFloat()
        }
        // Indices 0, 4, 5 and 6 are never read here, so color, text and caps values given in XML
        // have no effect.
        attributes.recycle()
    }
}
