/*
 * Registers Koin bindings for the reviews screen; the remote source and repository are factories,
 * so each injection builds a new instance.
 */
package com.tellenia.app.fragment.profile.fragments.reviews.di

import com.tellenia.app.fragment.profile.fragments.reviews.data.PostsRemote
import com.tellenia.app.fragment.profile.fragments.reviews.data.PostsRemoteImpl
import com.tellenia.app.fragment.profile.fragments.reviews.data.PostsRepo
import com.tellenia.app.fragment.profile.fragments.reviews.vm.FragmentReviewsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val postsModule = module {

    factory<PostsRemote> {
        PostsRemoteImpl(get(), get(), get())
    }

    factory { PostsRepo(get(), get()) }

    // userId comes from the parameters the caller passes when requesting the view model, and may
    // be null.
    viewModel {(userId: Long?) -> FragmentReviewsViewModel(get(),get(),get(),get(), userId, get(),get()) }
}
