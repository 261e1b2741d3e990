/*
 * Registers a Koin module for the likes screen: a remote data source built from RatersAdmin and
 * schedulers, a repository joining it with local storage, and a view model that gets the
 * repository plus Application, RatersApi and LocalStorage.
 */
package com.tellenia.app.fragment.likes.di

import android.app.Application
import com.tellenia.app.fragment.likes.LikesRemoteDataSource
import com.tellenia.app.fragment.likes.LikesRemoteDataSourceImpl
import com.tellenia.app.fragment.likes.LikesRepository
import com.tellenia.app.fragment.likes.LikesViewModel
import com.tellenia.app.network.RatersApi
import com.tellenia.app.network.RatersAdmin
import com.tellenia.app.platform.schedulers.BaseSchedulers
import com.tellenia.domain.local.LocalStorage
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val likesModule = module {

    // Bound under the interface type, so any request for LikesRemoteDataSource gets a new
    // LikesRemoteDataSourceImpl.
    factory<LikesRemoteDataSource> {
        LikesRemoteDataSourceImpl(
            get<RatersAdmin>(),
            get<BaseSchedulers>()
        )
    }

    factory {
        // The untyped get() calls resolve by the constructor parameter types.
        LikesRepository(
            remote = get(),
            localStorage = get()
        )
    }

    viewModel {
        LikesViewModel(
            get<Application>(),
            get<LikesRepository>(),
            get<RatersApi>(),
            get<LocalStorage>()
        )
    }
}
