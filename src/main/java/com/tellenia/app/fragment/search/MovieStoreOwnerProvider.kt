/*
 * Hands back the fragment's host activity as a ViewModelStoreOwner, so movie view models are
 * scoped to the activity.
 */
package com.tellenia.app.fragment.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class MovieStoreOwnerProvider(private val fragment: Fragment) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        // Throws when the fragment is not attached.
        val activity = fragment.activity
            ?: throw TypeCastException("null cannot be cast to non-null type android.arch.lifecycle.ViewModelStoreOwner")
        return activity as ViewModelStoreOwner
    }

}
