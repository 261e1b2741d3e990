/*
 * Shows a numeric rating in a text view, colored from RatingView styleable index 0 or else the
 * bottom_menu color, and hides itself when the rating is zero.
 */
package com.tellenia.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.tellenia.app.R
import com.tellenia.app.databinding.ViewTimelineRatingBinding
import com.tellenia.app.platform.round

class RatingView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val binding = ViewTimelineRatingBinding.inflate(LayoutInflater.from(context), this, true)
    @ColorInt
    private var ratingTextColor: Int

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.RatingView)
        ratingTextColor = ta.getColor(0, resources.getColor(R.color.bottom_menu))
        binding.ratingText.setTextColor(ratingTextColor)
    }

    fun setRating(rating: Float) {
        // Only exactly 0f hides the view; any other value, negatives included, is shown after
        // round(1).
        if (rating == 0f) visibility = GONE else {
            visibility = VISIBLE
            binding.ratingText.text = rating.round(1).toString()
        }
    }

    fun setFontSize(size : Float){
        binding.ratingText.textSize = size
    }

    /**
     * Takes a resolved color value rather than a resource id, and does not update ratingTextColor.
     */
    fun setTextColor(@ColorInt colorId: Int) {
        binding.ratingText.setTextColor(colorId)
    }
}
