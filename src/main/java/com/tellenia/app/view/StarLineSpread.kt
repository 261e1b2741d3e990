/*
 * Shows five stars for a rating in half-star steps from 0 to 5 and lets the user change it by
 * tapping. The initial value comes from a styled attribute. Each tap goes through onClick, which
 * derives the next value from the tapped star and the current starCount, and every new value then
 * passes through setStars. setStars stores the value, reports it to onStarsSelected and redraws
 * each star as full, half or empty. Taps are ignored while the view is not clickable.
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
import com.tellenia.app.databinding.ViewTimelineStarsSpreadBinding

class StarLineSpread @JvmOverloads constructor(
        context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs), View.OnClickListener {

    private val binding = ViewTimelineStarsSpreadBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Current rating; setStars only redraws for the eleven half steps from 0.0 to 5.0, compared
     * exactly.
     */
    var starCount = 0.0
    /**
     * Called from setStars with each new value, before the stars are redrawn and even when the
     * value is unchanged. It is still the empty default while init runs, so the initial value
     * never reaches a listener assigned afterwards.
     */
    var onStarsSelected: (stars: Double) -> Unit = {}

    init {
        binding.star1.setOnClickListener(this)
        binding.star2.setOnClickListener(this)
        binding.star3.setOnClickListener(this)
        binding.star4.setOnClickListener(this)
        binding.star5.setOnClickListener(this)

        val styledAttrs = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.StarLine,
                0, 0
        )

        // Reads the float at index 1 of the StarLine styleable, or 0 when it is absent; halves
        // such as 2.5 convert from float to double exactly, so they still match the equality
        // checks in setStars.
        setStars(styledAttrs.getFloat(1, 0f).toDouble())
    }

    override fun onClick(view: View?) {
        if(!isClickable) {
            return
        }

        // Tapping star n cycles through n, n - 0.5 and n - 1. From exactly n - 1 or any value
        // outside that range it goes to n, from n to n - 0.5, and from anything between n - 1 and
        // n to n - 1. For star 3 starting at 2.0: 3.0, then 2.5, then 2.0, then 3.0 again.
        when (view?.id) {
            R.id.star_1 ->{
                // Star 1 has no lower-bound check, so both values between 0 and 1, such as 0.5,
                // and values below 0 reach the last branch and become 0.0.
                if (starCount == 0.0 || starCount > 1 ) {
                    setStars(1.0)
                } else if (starCount == 1.0) {
                    setStars(0.5)
                } else {
                    setStars(0.0)
                }
            }
            R.id.star_2 ->{
                if (starCount == 1.0 || starCount > 2 || starCount < 1 ) {
                    setStars(2.0)
                } else if (starCount == 2.0) {
                    setStars(1.5)
                } else {
                    setStars(1.0)
                }
            }
            R.id.star_3 ->{
                if (starCount == 2.0 || starCount > 3 || starCount < 2 ) {
                    setStars(3.0)
                } else if (starCount == 3.0) {
                    setStars(2.5)
                } else {
                    setStars(2.0)
                }
            }
            R.id.star_4 ->{
                if (starCount == 3.0 || starCount > 4 || starCount < 3 ) {
                    setStars(4.0)
                } else if (starCount == 4.0) {
                    setStars(3.5)
                } else {
                    setStars(3.0)
                }
            }
            R.id.star_5 ->{
                if (starCount == 4.0 || starCount > 5 || starCount < 4 ) {
                    setStars(5.0)
                } else if (starCount == 5.0) {
                    setStars(4.5)
                } else {
                    setStars(4.0)
                }
            }
        }
    }

    /**
     * Stores the value and fires the callback first, then redraws. Every branch sets all five
     * stars, so a lower value clears stars left by a higher one. Values outside the listed halves,
     * such as 3.3, still update starCount and reach the callback, but the drawables stay as they
     * were.
     */
    fun setStars(stars: Double) {
        starCount = stars
        onStarsSelected.invoke(stars)
        if(stars == 0.0) {
            binding.star1.makeEmptyStar()
            binding.star2.makeEmptyStar()
            binding.star3.makeEmptyStar()
            binding.star4.makeEmptyStar()
            binding.star5.makeEmptyStar()
        } else if(stars == 0.5){
            binding.star1.makeHalfStar()
            binding.star2.makeEmptyStar()
            binding.star3.makeEmptyStar()
            binding.star4.makeEmptyStar()
            binding.star5.makeEmptyStar()
        } else if(stars == 1.0){
            binding.star1.makeFullStar()
            binding.star2.makeEmptyStar()
            binding.star3.makeEmptyStar()
            binding.star4.makeEmptyStar()
            binding.star5.makeEmptyStar()
        } else if(stars == 1.5){
            binding.star1.makeFullStar()
            binding.star2.makeHalfStar()
            binding.star3.makeEmptyStar()
            binding.star4.makeEmptyStar()
            binding.star5.makeEmptyStar()
        } else if(stars == 2.0){
            binding.star1.makeFullStar()
            binding.star2.makeFullStar()
            binding.star3.makeEmptyStar()
            binding.star4.makeEmptyStar()
            binding.star5.makeEmptyStar()
        } else if(stars == 2.5){
            binding.star1.makeFullStar()
            binding.star2.makeFullStar()
            binding.star3.makeHalfStar()
            binding.star4.makeEmptyStar()
            binding.star5.makeEmptyStar()
        } else if(stars == 3.0){
            binding.star1.makeFullStar()
            binding.star2.makeFullStar()
            binding.star3.makeFullStar()
            binding.star4.makeEmptyStar()
            binding.star5.makeEmptyStar()
        } else if(stars == 3.5){
            binding.star1.makeFullStar()
            binding.star2.makeFullStar()
            binding.star3.makeFullStar()
            binding.star4.makeHalfStar()
            binding.star5.makeEmptyStar()
        } else if(stars == 4.0){
            binding.star1.makeFullStar()
            binding.star2.makeFullStar()
            binding.star3.makeFullStar()
            binding.star4.makeFullStar()
            binding.star5.makeEmptyStar()
        } else if(stars == 4.5){
            binding.star1.makeFullStar()
            binding.star2.makeFullStar()
            binding.star3.makeFullStar()
            binding.star4.makeFullStar()
            binding.star5.makeHalfStar()
        } else if(stars == 5.0){
            binding.star1.makeFullStar()
            binding.star2.makeFullStar()
            binding.star3.makeFullStar()
            binding.star4.makeFullStar()
            binding.star5.makeFullStar()
        }
    }

    private fun AppCompatImageView.makeFullStar() {
        setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star))
    }

    private fun AppCompatImageView.makeHalfStar() {
        setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_half_star))
    }

    private fun AppCompatImageView.makeEmptyStar() {
        setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_empty_star))
    }

}
