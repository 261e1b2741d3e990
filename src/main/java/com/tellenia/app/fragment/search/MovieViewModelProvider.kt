/*
 * Resolves MovieViewModel from the fragment's Koin container in the store of the owner that from
 * returns, passing qualifier and parameters unchanged.
 */
package com.tellenia.app.fragment.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.tellenia.app.fragment.movie.presentation.MovieViewModel
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MovieViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val from: () -> ViewModelStoreOwner,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        // from() is called here on every invoke; paired with MovieStoreOwnerProvider, it needs an
        // attached fragment at that moment.
        return fragment.getKoin().getViewModel(from(), MovieViewModel::class, qualifier, parameters)
    }

}
