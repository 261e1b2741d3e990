package com.tellenia.app.platform

import android.graphics.Typeface
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.tellenia.app.R

/**
 * A chosen option label is bold in the title colour; the other is regular and grey.
 */
fun TextView.bindSelectedTextState(isSelected: Boolean) {
    if (isSelected) {
        setTextColor(ContextCompat.getColor(context, R.color.title_color))
        setTypeface(typeface, Typeface.BOLD)
    } else {
        setTextColor(ContextCompat.getColor(context, R.color.gray_medium))
        setTypeface(Typeface.create(typeface, Typeface.NORMAL))
    }
}

/**
 * Shows the store's formatted price followed by its period, for example "€9.99 per year". An empty
 * price (not loaded yet, or no store) shows nothing. [isAnnual] tells which period the price is for;
 * [subPriceString] is that period's name.
 */
fun AppCompatTextView.bindSubscriptionPrice(isAnnual: Boolean, price: String?, subPriceString: String) {
    text = if (price.isNullOrEmpty()) "" else "$price $subPriceString"
}
