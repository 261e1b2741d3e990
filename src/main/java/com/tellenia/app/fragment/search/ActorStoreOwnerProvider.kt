/*
 * Supplies the fragment's host activity as a ViewModelStoreOwner, scoping view models to the
 * activity rather than the fragment.
 */
package com.tellenia.app.fragment.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ActorStoreOwnerProvider(private val fragment: Fragment) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        // A detached fragment has a null activity, so invoking this then throws.
        val activity = fragment.activity
            ?: throw TypeCastException("null cannot be cast to non-null type android.arch.lifecycle.ViewModelStoreOwner")
        return activity as ViewModelStoreOwner
    }

}
