/*
 * Callbacks that report either a chosen app rating value or a dismissal.
 */
package com.tellenia.app.dialog

interface OnRateAppClick {
    fun onRateAppClick(appRating: Int)
    fun onDismissClick()
}
