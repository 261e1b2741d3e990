package com.tellenia.app.view.autocomplete

import android.text.Editable

/**
 * Told by [Autocomplete] when a suggestion is picked and when the suggestion view shows or hides.
 */
interface AutocompleteCallback<T> {
    /**
     * Puts [item] into [editable], usually in place of the query found by
     * CharPolicy.getQueryRange. Returning true closes the suggestions.
     */
    fun onPopupItemClicked(editable: Editable, item: T): Boolean

    fun onPopupVisibilityChanged(shown: Boolean)
}
