/*
 * Shows each string that a collected flow emits as a short Android toast, using the context given
 * at construction.
 */
package com.tellenia.app.fragment.settings.fragments.change_password

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector

class ChangePasswordToastCollector(
    private val context: Context
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        Toast.makeText(context, value, Toast.LENGTH_SHORT).show()
    }
}
