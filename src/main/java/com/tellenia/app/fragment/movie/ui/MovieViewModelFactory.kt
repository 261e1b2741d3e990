/*
 * Wraps Koin's getViewModel as a no-argument function that returns the MovieViewModel held in the
 * owner's ViewModelStore, creating it on first request and passing the optional qualifier and
 * parameters through unchanged.
 */
package com.tellenia.app.fragment.movie.ui

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModel

import com.tellenia.app.fragment.movie.presentation.MovieViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class MovieViewModelFactory(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> ViewModel {
    override fun invoke() =
        owner.getViewModel<MovieViewModel>(qualifier = qualifier, parameters = parameters)
}
