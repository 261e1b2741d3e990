/*
 * Registers the movie screen's Koin definitions: a data source, a repository and a view model.
 * Each definition fills its constructor arguments with get(), resolved from the container by type.
 */
package com.tellenia.app.fragment.movie.di

import com.tellenia.app.fragment.movie.data.MovieDataSource
import com.tellenia.app.fragment.movie.data.MovieDataSourceImpl
import com.tellenia.app.fragment.movie.data.MovieRepo
import com.tellenia.app.fragment.movie.presentation.MovieViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val movieModule = module {

    // The cast registers this factory under the MovieDataSource interface, so a get() for that
    // interface resolves here. Being a factory, it builds a new instance on every lookup.
    factory {
        MovieDataSourceImpl(
            get(),
            get(),
            get(),
            get(),
            get()
        ) as MovieDataSource
    }

    factory {
        MovieRepo(
            get(),
            get(),
            get()
        )
    }

    // Registered with viewModel, so the instance lives in the Android ViewModel store rather than
    // being rebuilt on each injection.
    viewModel {
        MovieViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
