/*
 * Declares the Koin dependency graph for the search screens: movie search, genres, movie
 * collections, people and crew. Data-layer objects are registered with factory, so each injection
 * builds a fresh instance. Screen models are registered with viewModel, so Koin creates them
 * through the Android ViewModel machinery and keeps each one for the lifetime of its owner. Each
 * get() is resolved from the constructor parameter type, and a missing definition fails only at
 * runtime, when that object is first requested.
 */
package com.tellenia.app.fragment.search.di

import android.app.Application
import com.tellenia.app.fragment.search.collections.ui.MovieCollectionsViewModel
import com.tellenia.app.fragment.search.crew.data.CrewRepository
import com.tellenia.app.fragment.search.crew.vm.CrewViewModel
import com.tellenia.app.fragment.search.movie.data.SearchMoviesPagedFactory
import com.tellenia.app.fragment.search.movie.vm.GenresViewModel
import com.tellenia.app.fragment.search.movie.vm.SearchMoviesViewModel
import com.tellenia.app.fragment.search.people.data.PeopleDataSource
import com.tellenia.app.fragment.search.people.data.PeopleDataSourceFactoryImpl
import com.tellenia.app.fragment.search.people.data.PeopleDataSourceImpl
import com.tellenia.app.fragment.search.people.data.PeopleRepository
import com.tellenia.app.fragment.search.people.vm.PeopleViewModel
import com.tellenia.app.network.RatersAdmin
import com.tellenia.app.network.RatersApi
import com.tellenia.domain.exception.ExceptionParser
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.usecase.collection.GetMovieCollectionFiltersUseCase
import com.tellenia.domain.usecase.collection.GetMovieCollectionsUseCase
import com.tellenia.domain.usecase.genre.GetMovieGenresUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val searchModule = module {
    // Each SearchMoviesViewModel therefore receives its own paged factory rather than a shared
    // one.
    factory {
        SearchMoviesPagedFactory(get(), get<RatersApi>())
    }
    viewModel {
        SearchMoviesViewModel(
            get<Application>(),
            get<SearchMoviesPagedFactory>(),
            get<GetMovieCollectionsUseCase>(),
            get<GetMovieGenresUseCase>(),
            get<LocalStorage>(),
            get<ExceptionParser>()
        )
    }
    viewModel {
        GenresViewModel(
            get<Application>(),
            get<GetMovieGenresUseCase>(),
            get<LocalStorage>(),
            get<ExceptionParser>()
        )
    }
    viewModel {
        MovieCollectionsViewModel(
            get<GetMovieCollectionsUseCase>(),
            get<GetMovieCollectionFiltersUseCase>(),
            get<ExceptionParser>(),
            get<LocalStorage>(),
            get<Application>()
        )
    }
    // Registered under its concrete class, so consumers must request PeopleDataSourceFactoryImpl
    // itself.
    factory { PeopleDataSourceFactoryImpl(get<RatersAdmin>(), get()) }
    // The explicit type argument binds the implementation to the PeopleDataSource interface, so
    // requests for the interface resolve here.
    factory<PeopleDataSource> { PeopleDataSourceImpl(get(), get(), get()) }
    factory { PeopleRepository(get(), get()) }
    viewModel {
        // The untyped get() calls rely on Kotlin inferring each constructor parameter's type, so
        // reordering PeopleViewModel's parameters changes what gets injected.
        PeopleViewModel(
            get<Application>(),
            get<PeopleRepository>(),
            get(),
            get<RatersAdmin>(),
            get(),
            get(),
            get(),
            get<ExceptionParser>()
        )
    }
    factory { CrewRepository(get(), get()) }
    viewModel { CrewViewModel(get<Application>(), get(), get(), get()) }
}
