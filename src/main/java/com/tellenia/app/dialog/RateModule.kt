/*
 * Registers RateItViewModel with Koin, resolving its three constructor dependencies.
 */
package com.tellenia.app.dialog

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val rateModule = module {
    viewModel { RateItViewModel(get(), get(), get()) }
}
