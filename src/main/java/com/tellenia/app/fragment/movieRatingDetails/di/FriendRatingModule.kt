/*
 * Declares a Koin module that registers three view models, each built with constructor arguments
 * that get() resolves from the Koin graph.
 */
package com.tellenia.app.fragment.movieRatingDetails.di

import com.tellenia.app.fragment.movieDiscussionsList.MovieDiscussionsViewModel
import com.tellenia.app.fragment.movieRatingsList.MovieRatingsListViewModel
import com.tellenia.app.fragment.toWatchUsersList.FriendsToWatchViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val friendRatingModule = module {
    viewModel { MovieRatingsListViewModel(get(), get(), get(), get(), get(), get()) }
    // The five get() calls match the constructor order: Application, the two use cases,
    // ExceptionParser, then LocalStorage.
    viewModel { MovieDiscussionsViewModel(get(), get(), get(), get(), get()) }
    viewModel { FriendsToWatchViewModel(get(), get(), get()) }
}
