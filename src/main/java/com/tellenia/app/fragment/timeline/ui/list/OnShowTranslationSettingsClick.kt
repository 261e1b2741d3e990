/*
 * Declares a callback with no arguments for showing translation settings, plus a no-op instance.
 */
package com.tellenia.app.fragment.timeline.ui.list

interface OnShowTranslationSettingsClick {
    fun onShowTranslationSettingsClick()

    companion object {
        val empty = object : OnShowTranslationSettingsClick {
            override fun onShowTranslationSettingsClick() {}
        }
    }
}
