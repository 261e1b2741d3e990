/*
 * Produces PeopleViewModel through Koin, kept in the ViewModelStore of the owner given at
 * construction.
 */
package com.tellenia.app.fragment.search

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModel
import com.tellenia.app.fragment.search.people.vm.PeopleViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PeopleViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        // The same owner and qualifier yield the same stored instance, so callers sharing the
        // owner share this view model.
        return owner.getViewModel(PeopleViewModel::class, qualifier, parameters)
    }

}
