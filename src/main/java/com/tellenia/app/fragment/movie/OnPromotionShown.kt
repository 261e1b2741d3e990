/*
 * Callback that receives a movie id when a promotion is shown; empty does nothing.
 */
package com.tellenia.app.fragment.movie

interface OnPromotionShown {
    fun onPromotionShown(movieId: Long)

    companion object {
        val empty: OnPromotionShown = object : OnPromotionShown {
            override fun onPromotionShown(movieId: Long) {}
        }
    }
}
