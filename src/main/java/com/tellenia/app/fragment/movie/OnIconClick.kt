/*
 * Callback for an icon tap, with a no-op empty default.
 */
package com.tellenia.app.fragment.movie

interface OnIconClick {
    fun onIconClick()

    companion object {
        val empty: OnIconClick = object : OnIconClick {
            override fun onIconClick() {}
        }
    }
}
