/*
 * Declares Koin bindings for the actor screen's data source, repository and view model, with every
 * constructor argument resolved from the container.
 */
package com.tellenia.app.fragment.actor.di

import com.tellenia.app.fragment.actor.data.ActorDataSource
import com.tellenia.app.fragment.actor.data.ActorDataSourceImpl
import com.tellenia.app.fragment.actor.data.ActorRepository
import com.tellenia.app.fragment.actor.vm.ActorViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val actorModule = module {

    // Each factory call builds a fresh instance per injection.
    factory<ActorDataSource> { ActorDataSourceImpl(get(), get()) }

    factory { ActorRepository(get(), get()) }

    viewModel { ActorViewModel(get(), get(), get(), get()) }
}
