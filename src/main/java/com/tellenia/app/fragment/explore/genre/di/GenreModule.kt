/*
 * Registers GenreViewModel with Koin, filling its five constructor arguments through get().
 */
package com.tellenia.app.fragment.explore.genre.di

import com.tellenia.app.fragment.explore.genre.vm.GenreViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val genreModule = module {
    viewModel { GenreViewModel(get(), get(), get(), get(), get()) }
}
