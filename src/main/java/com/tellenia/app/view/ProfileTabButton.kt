/*
 * Builds a compound tab button by inflating the ProfileTabButton layout into itself, then sets its
 * icon, label and count from styleable indices once, at construction. The icon and the count share
 * a slot: an icon hides the count, and with no icon the icon view is removed from layout. After
 * construction, callers change the count with setCount and switch state with setIsEnabled.
 */
package com.tellenia.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.tellenia.app.R
import com.tellenia.app.databinding.ProfileTabButtonBinding
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.invisible
import com.tellenia.app.platform.visible

class ProfileTabButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding = ProfileTabButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.ProfileTabButton, 0, 0)
        // When an icon is set, the count is made invisible rather than gone, so it still takes up
        // its space.
        if (attributes.hasValue(0)) {
            binding.statisticsIcon.setImageDrawable(ContextCompat.getDrawable(context, attributes.getResourceId(0, 0)))
            binding.statisticsIcon.visible()
            binding.count.invisible()
        } else {
            binding.statisticsIcon.gone()
        }
        if (attributes.hasValue(2)) {
            // The same color resource tints both the icon and the label, but setIsEnabled later
            // replaces the label color.
            binding.statisticsIcon.setColorFilter(ContextCompat.getColor(context, attributes.getResourceId(2, R.color.md_white_1000)))
            binding.text.setTextColor(ContextCompat.getColor(context, attributes.getResourceId(2, R.color.md_white_1000)))
        }
        if (attributes.hasValue(1)) {
            binding.text.setText(attributes.getResourceId(1, 0))
        }
        if (attributes.hasValue(3)) {
            binding.count.setText(attributes.getResourceId(3, 0))
        }
        if (attributes.hasValue(4))
            binding.count.textSize = attributes.getDimensionPixelSize(4, 18).toFloat()

        // The recycle call must come after every read, because the TypedArray cannot be used once
        // it is recycled.
        attributes.recycle()
    }


    fun setCount(itemsCount : String) {
        binding.count.text = itemsCount
    }

    fun setIsEnabled(enabledState : Boolean) {
        binding.statisticsIcon.isEnabled = enabledState
        isEnabled = enabledState
        binding.text.setTextColor(if (enabledState) resources.getColor(R.color.bottom_menu) else resources.getColor(
            R.color.settings_gray_label))
    }

}
