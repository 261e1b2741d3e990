/*
 * Callback with no arguments for opening translation settings; empty is its no-op default.
 */
package com.tellenia.app.fragment.movie

interface OnTranslationSettingsClick {

    fun onShowTranslationSettingsClick()

    companion object {
        val empty: OnTranslationSettingsClick = object : OnTranslationSettingsClick {
            override fun onShowTranslationSettingsClick() {}
        }
    }
}
