/*
 * Shows a row of five tappable stars for a whole-number rating from 1 to 5, built on a FrameLayout
 * that inflates its star layout into itself. Each star sends its clicks to this view's onClick,
 * which maps the tapped star's id to a count and hands it to setStars. setStars stores the count
 * in starCount and sets every star's drawable to either the filled or the gray icon. Callers read
 * starCount for the chosen rating and may call setStars directly, including with 0 to gray out all
 * stars.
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
import com.tellenia.app.databinding.ViewRateAppStarsSpreadBinding

class StarLineRateApp @JvmOverloads constructor(
        context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs), View.OnClickListener {

    /**
     * Inflated with attachToParent true, so the star views become children of this layout and the
     * binding is ready before init attaches the listeners.
     */
    private val binding = ViewRateAppStarsSpreadBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Holds whatever setStars last received, even a value outside 0 to 5 that changes no drawable.
     */
    var starCount = 5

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

        // Starts fully rated, so a new view shows five filled stars and starCount is 5.
        setStars(5)
    }

    override fun onClick(view: View?) {
        // While the view is set not clickable, taps are ignored and the rating is read-only.
        if(!isClickable) {
            return
        }

        // A null view or an id other than the five stars matches no branch and leaves the rating
        // unchanged.
        when (view?.id) {
            R.id.star_1 ->{
                setStars(1)
            }
            R.id.star_2 ->{
               setStars(2)
            }
            R.id.star_3 ->{
              setStars(3)
            }
            R.id.star_4 ->{
                setStars(4)
            }
            R.id.star_5 ->{
                setStars(5)
            }
        }
    }

    /**
     * Each branch sets all five stars, so stars filled by an earlier, higher value are grayed
     * again; for example 3 fills stars 1 to 3 and grays 4 and 5.
     */
    fun setStars(stars: Int) {
        starCount = stars
        if(stars == 0) {
            binding.star1.makeEmptyStar()
            binding.star2.makeEmptyStar()
            binding.star3.makeEmptyStar()
            binding.star4.makeEmptyStar()
            binding.star5.makeEmptyStar()
        } else if(stars == 1){
            binding.star1.makeFullRateStar()
            binding.star2.makeEmptyStar()
            binding.star3.makeEmptyStar()
            binding.star4.makeEmptyStar()
            binding.star5.makeEmptyStar()
        } else if(stars == 2){
            binding.star1.makeFullRateStar()
            binding.star2.makeFullRateStar()
            binding.star3.makeEmptyStar()
            binding.star4.makeEmptyStar()
            binding.star5.makeEmptyStar()
        } else if(stars == 3){
            binding.star1.makeFullRateStar()
            binding.star2.makeFullRateStar()
            binding.star3.makeFullRateStar()
            binding.star4.makeEmptyStar()
            binding.star5.makeEmptyStar()
        } else if(stars == 4){
            binding.star1.makeFullRateStar()
            binding.star2.makeFullRateStar()
            binding.star3.makeFullRateStar()
            binding.star4.makeFullRateStar()
            binding.star5.makeEmptyStar()
        } else if(stars == 5){
            binding.star1.makeFullRateStar()
            binding.star2.makeFullRateStar()
            binding.star3.makeFullRateStar()
            binding.star4.makeFullRateStar()
            binding.star5.makeFullRateStar()
        }
    }

    private fun AppCompatImageView.makeFullRateStar() {
        setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_rate))
    }

    private fun AppCompatImageView.makeEmptyStar() {
        setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_rate_gray))
    }

}
