/*
 * Registers CountryViewModel with Koin, filling both constructor arguments by type.
 */
package com.tellenia.app.dialog.country

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val countryModule = module {
    viewModel { CountryViewModel(get(), get()) }
}
