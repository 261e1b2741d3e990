/*
 * Pairs a title string with an Android resource id for an image.
 */
package com.tellenia.app.model

data class PreboardingItem(
    val title: String,
    val imageResId: Int
)
