/*
 * A single callback that asks the implementer to remove a rating.
 */
package com.tellenia.app.dialog

interface OnRemoveWatchDialog {
    fun removeRating()
}
