/*
 * Registers Koin bindings for likes: the data source and repository are rebuilt on every
 * injection, and the view model uses Koin's viewModel scope.
 */
package com.tellenia.app.likes.di

import com.tellenia.app.likes.LikeDataSource
import com.tellenia.app.likes.LikeDataSourceImpl
import com.tellenia.app.likes.LikeRepo
import com.tellenia.app.likes.LikeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val likeModule = module {
    // Bound as the interface type, so requests for LikeDataSource resolve here.
    factory<LikeDataSource> { LikeDataSourceImpl(get(), get()) }
    factory { LikeRepo(get(), get()) }
    viewModel { LikeViewModel(get(), get()) }
}
