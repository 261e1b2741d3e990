/*
 * Produces SearchMoviesViewModel through Koin, kept in the ViewModelStore of the owner given at
 * construction.
 */
package com.tellenia.app.fragment.search

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModel
import com.tellenia.app.fragment.search.movie.vm.SearchMoviesViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SearchMoviesViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        // Parameters only take effect when the store holds no instance yet and Koin creates one.
        return owner.getViewModel(SearchMoviesViewModel::class, qualifier, parameters)
    }

}
