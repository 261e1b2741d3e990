/*
 * Shows a five-star rating in half steps, and lets each star be tapped to change the rating. The
 * init block reads two styled attributes, a size code at index 0 and a starting rating at index 1,
 * then draws through setStars. onClick turns the tapped star and the current starCount into a new
 * value. setStars stores that value and sets each star to a full, half or empty drawable. A rating
 * of 0.0 hides the whole view.
 */
package com.tellenia.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.tellenia.app.R
import com.tellenia.app.databinding.ViewTimelineStarsBinding
import com.tellenia.app.platform.getDpInPX

/**
 * set internal state [starCount] based on what other star does
 * So if 1st star is full, and 2nd is clicked - make 2 stars full
 */

class StarLine constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs), View.OnClickListener {
    /**
     * Inflated with attachToParent true, so the five star views become children of this
     * FrameLayout.
     */
    private val binding: ViewTimelineStarsBinding = ViewTimelineStarsBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    /**
     * Replaced in init by setStars, so 0.5 only holds until construction ends. Any assigned value
     * is kept, but only exact half steps from 0.5 to 5.0 change the drawables.
     */
    var starCount = 0.5

    init {
        binding.star1.setOnClickListener(this)
        binding.star2.setOnClickListener(this)
        binding.star3.setOnClickListener(this)
        binding.star4.setOnClickListener(this)
        binding.star5.setOnClickListener(this)

        // Attributes are read by raw index, 0 for size and 1 for rating, so this depends on the
        // order of R.styleable.StarLine.
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.StarLine, 0, 0)
        listOf(binding.star1, binding.star2, binding.star3, binding.star4, binding.star5).forEach { star ->
            when (ta.getInteger(0, SIZE_MEDIUM)) {
                SIZE_SMALL -> {
                    // Sizes are 12, 16 and 24 dp. getDpInPX converts them to pixels, and toInt
                    // truncates the result.
                    star.layoutParams.height = context.getDpInPX(12.toFloat()).toInt()
                    star.layoutParams.width = context.getDpInPX(12.toFloat()).toInt()
                }

                SIZE_MEDIUM -> {
                    star.layoutParams.height = context.getDpInPX(16.toFloat()).toInt()
                    star.layoutParams.width = context.getDpInPX(16.toFloat()).toInt()
                }

                SIZE_LARGE -> {
                    star.layoutParams.height = context.getDpInPX(24.toFloat()).toInt()
                    star.layoutParams.width = context.getDpInPX(24.toFloat()).toInt()
                }
            }
        }

        // Defaults to 1f, which draws star 1 full and the rest empty.
        setStars(ta.getFloat(1, 1f).toDouble())
    }

    override fun onClick(v: View?) {
        // When the view is not clickable, taps are ignored and the rating does not change.
        if (isClickable) {
            val id = v?.id
            if (id != null && id == R.id.star_1) {
                when {
                    // Repeated taps on star 1 cycle 1.0, then 0.5, then 0.0. Any rating above 1.0
                    // jumps straight to 1.0. Going to 0.0 hides the view.
                    starCount == 0.0 || starCount > 1.0 -> setStars(1.0)
                    starCount == 1.0 -> setStars(0.5)
                    else -> setStars(0.0)
                }
            } else if (id != null && id == R.id.star_2) {
                when {
                    // Example for star 2: from 4.0 or 0.5 it goes to 2.0, and from 2.0 it goes to
                    // 1.5. Only a value strictly between 1.0 and 2.0, such as 1.5, reaches else
                    // and becomes 1.0.
                    starCount == 1.0 || starCount > 2.0 || starCount < 1.0 -> setStars(2.0)
                    starCount == 2.0 -> setStars(1.5)
                    else -> setStars(1.0)
                }
            } else if (id != null && id == R.id.star_3) {
                when {
                    // Same three-way cycle, shifted to the 2.0–3.0 range.
                    starCount == 2.0 || starCount > 3.0 || starCount < 2.0 -> setStars(3.0)
                    starCount == 3.0 -> setStars(2.5)
                    else -> setStars(2.0)
                }
            } else if (id != null && id == R.id.star_4) {
                when {
                    // From 4.0 a tap gives 3.5, and from 3.5 it gives 3.0.
                    starCount == 3.0 || starCount > 4.0 || starCount < 3.0 -> setStars(4.0)
                    starCount == 4.0 -> setStars(3.5)
                    else -> setStars(3.0)
                }
            } else if (id != null && id == R.id.star_5) {
                when {
                    // Star 5 is the only way to reach 5.0 or 4.5 by tapping.
                    starCount == 4.0 || starCount > 5.0 || starCount < 4.0 -> setStars(5.0)
                    starCount == 5.0 -> setStars(4.5)
                    else -> setStars(4.0)
                }
            }
        }
    }

    fun setStars(stars: Double) {
        // The value is stored before any check, so starCount keeps even values that draw nothing.
        starCount = stars
        // Returns before any drawable is changed, so the stars keep their old images while the
        // view is gone. The next non-zero call makes the view visible again.
        if (stars == 0.0) {
            visibility = GONE
            return
        }

        // Each branch uses exact Double equality. A value such as 2.25 matches none of them, so
        // the view becomes visible but the stars keep their previous images.
        visibility = VISIBLE
        if (stars == 0.0) {
            makeEmptyStar(binding.star1)
            makeEmptyStar(binding.star2)
            makeEmptyStar(binding.star3)
            makeEmptyStar(binding.star4)
            makeEmptyStar(binding.star5)
        } else if (stars == 0.5) {
            makeHalfStar(binding.star1)
            makeEmptyStar(binding.star2)
            makeEmptyStar(binding.star3)
            makeEmptyStar(binding.star4)
            makeEmptyStar(binding.star5)
        } else if (stars == 1.0) {
            makeFullStar(binding.star1)
            makeEmptyStar(binding.star2)
            makeEmptyStar(binding.star3)
            makeEmptyStar(binding.star4)
            makeEmptyStar(binding.star5)
        } else if (stars == 1.5) {
            makeFullStar(binding.star1)
            makeHalfStar(binding.star2)
            makeEmptyStar(binding.star3)
            makeEmptyStar(binding.star4)
            makeEmptyStar(binding.star5)
        } else if (stars == 2.0) {
            makeFullStar(binding.star1)
            makeFullStar(binding.star2)
            makeEmptyStar(binding.star3)
            makeEmptyStar(binding.star4)
            makeEmptyStar(binding.star5)
        } else if (stars == 2.5) {
            makeFullStar(binding.star1)
            makeFullStar(binding.star2)
            makeHalfStar(binding.star3)
            makeEmptyStar(binding.star4)
            makeEmptyStar(binding.star5)
        } else if (stars == 3.0) {
            makeFullStar(binding.star1)
            makeFullStar(binding.star2)
            makeFullStar(binding.star3)
            makeEmptyStar(binding.star4)
            makeEmptyStar(binding.star5)
        } else if (stars == 3.5) {
            makeFullStar(binding.star1)
            makeFullStar(binding.star2)
            makeFullStar(binding.star3)
            makeHalfStar(binding.star4)
            makeEmptyStar(binding.star5)
        } else if (stars == 4.0) {
            makeFullStar(binding.star1)
            makeFullStar(binding.star2)
            makeFullStar(binding.star3)
            makeFullStar(binding.star4)
            makeEmptyStar(binding.star5)
        } else if (stars == 4.5) {
            makeFullStar(binding.star1)
            makeFullStar(binding.star2)
            makeFullStar(binding.star3)
            makeFullStar(binding.star4)
            makeHalfStar(binding.star5)
        } else if (stars == 5.0) {
            makeFullStar(binding.star1)
            makeFullStar(binding.star2)
            makeFullStar(binding.star3)
            makeFullStar(binding.star4)
            makeFullStar(binding.star5)
        }
    }

    /**
     * Each helper loads its drawable through the star's own context and swaps only the image, not
     * the size.
     */
    private fun makeFullStar(star: AppCompatImageView) {
        star.setImageDrawable(ContextCompat.getDrawable(star.context, R.drawable.ic_star_3x))
    }

    private fun makeHalfStar(star: AppCompatImageView) {
        star.setImageDrawable(ContextCompat.getDrawable(star.context, R.drawable.ic_half_star))
    }

    private fun makeEmptyStar(star: AppCompatImageView) {
        star.setImageDrawable(ContextCompat.getDrawable(star.context, R.drawable.ic_empty_star))
    }

    companion object {
        /**
         * Matched against the integer read at attribute index 0.
         */
        private const val SIZE_SMALL = 0
        private const val SIZE_MEDIUM = 1
        private const val SIZE_LARGE = 2
    }
}
