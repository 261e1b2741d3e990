package com.tellenia.showcase.view.listener

/**
 * Told once when a show-case ends: after its last step, or when the user skips it.
 */
interface DismissListener {
    fun onDismiss()
}
