/*
 * Registers a Koin module that builds the comment data source, repository and view model. The
 * first two are factories, so each request gets a new instance.
 */
package com.tellenia.app.fragment.comments.di

import android.app.Application
import com.tellenia.app.fragment.comments.CommentDataSource
import com.tellenia.app.fragment.comments.CommentDataSourceImpl
import com.tellenia.app.fragment.comments.CommentRepository
import com.tellenia.app.fragment.comments.FragmentCommentsViewModel
import com.tellenia.app.network.RatersAdmin
import com.tellenia.app.network.RatersApi
import com.tellenia.app.platform.schedulers.BaseSchedulers
import com.tellenia.domain.local.LocalStorage
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val commentModule = module {

    // Bound to the interface type, so anything asking for CommentDataSource receives this
    // implementation.
    factory<CommentDataSource> {
        CommentDataSourceImpl(
            get<RatersAdmin>(), get<RatersApi>(),
            get<BaseSchedulers>(), get<LocalStorage>()
        )
    }

    factory<CommentRepository> { CommentRepository(get(), get()) }

    viewModel { FragmentCommentsViewModel(get(), get(), get()) }
}
