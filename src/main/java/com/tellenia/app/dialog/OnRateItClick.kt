/*
 * Callback carrying a written rating for a movie along with its options; the position may be null.
 */
package com.tellenia.app.dialog

import com.tellenia.app.network.responses.Movie

interface OnRateItClick {
    fun onRateItClick(
        description: String, rating: Double, movie: Movie, isFacebookPostChecked: Boolean,
        position: Int?, rateContainsSpoilers: Boolean
    )
}
