/*
 * Registers a Koin module that builds WatchWithViewModel, resolving each of its four constructor
 * arguments from the Koin graph.
 */
package com.tellenia.app.fragment.explore.watch_with.di

import com.tellenia.app.fragment.explore.watch_with.vm.WatchWithViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val watchWith = module {
    viewModel { WatchWithViewModel(get(), get(), get(),get()) }
}
