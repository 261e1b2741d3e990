/*
 * Data binding adapter that tints an image view according to whether a rating has a written
 * description.
 */
package com.tellenia.app.fragment.profile.fragments.ratelist.ui

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.tellenia.app.R

@BindingAdapter("bindDescription")
fun AppCompatImageView.bindDescription(description: String?) {
    // Both null and empty text select rating_state_empty, while any other text, including
    // whitespace, selects rating_state. SRC_IN keeps the image's shape and replaces its colour.
    if (description.isNullOrEmpty()) {
        this.setColorFilter(
            ContextCompat.getColor(this.context, R.color.rating_state_empty),
            android.graphics.PorterDuff.Mode.SRC_IN
        )
    } else {
        this.setColorFilter(
            ContextCompat.getColor(this.context, R.color.rating_state),
            android.graphics.PorterDuff.Mode.SRC_IN
        )
    }
}
