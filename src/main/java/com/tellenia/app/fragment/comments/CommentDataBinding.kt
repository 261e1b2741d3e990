/*
 * Shows the message of a present RatersException as a toast using the RecyclerView's context, and
 * does nothing when the Option is None.
 */
package com.tellenia.app.fragment.comments

import androidx.recyclerview.widget.RecyclerView

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import com.tellenia.app.platform.toast
import com.tellenia.domain.exception.RatersException

fun RecyclerView.bindError(error: Option<RatersException>) {
    when (error) {
        is None -> Unit
        is Some -> context?.let { toast(it, error.t.message) }
    }
}
