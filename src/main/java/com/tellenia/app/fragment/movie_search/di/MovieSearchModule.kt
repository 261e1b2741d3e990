/*
 * Registers a Koin factory for the movie-search view model, resolving its six constructor
 * arguments by type.
 */
package com.tellenia.app.fragment.movie_search.di

import com.tellenia.app.fragment.movie_search.vm.MovieSearchViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val movieSearchModule = module{
    viewModel { MovieSearchViewModel(get(),get(), get(), get(), get(), get()) }
}
