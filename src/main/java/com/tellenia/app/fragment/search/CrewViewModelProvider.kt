/*
 * Produces CrewViewModel through Koin, kept in the ViewModelStore of the owner passed in.
 */
package com.tellenia.app.fragment.search

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModel
import com.tellenia.app.fragment.search.crew.vm.CrewViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CrewViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        // The owner is fixed at construction, unlike ActorViewModelProvider, which calls its owner
        // function on each invoke.
        return owner.getViewModel(CrewViewModel::class, qualifier, parameters)
    }

}
