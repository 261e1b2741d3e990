/*
 * Collects a flow of strings and shows each value as a short toast in the given context, one per
 * emission.
 */
package com.tellenia.app.fragment.settings.fragments.change_email

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector

private class ToastMessageCollector(
    private val context: Context,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        Toast.makeText(context, value, Toast.LENGTH_SHORT).show()
    }
}
