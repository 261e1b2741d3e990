/*
 * Resolves ActorViewModel from the fragment's Koin container, stored in whatever owner the from
 * function returns, with qualifier and parameters passed through unchanged.
 */
package com.tellenia.app.fragment.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.tellenia.app.fragment.actor.vm.ActorViewModel
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ActorViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val from: () -> ViewModelStoreOwner,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        // from() runs on every invoke, so the owner is looked up at request time, not at
        // construction.
        return fragment.getKoin().getViewModel(from(), ActorViewModel::class, qualifier, parameters)
    }

}
