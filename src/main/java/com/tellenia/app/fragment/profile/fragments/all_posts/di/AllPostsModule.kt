/*
 * Koin bindings for the all-posts screen: the remote and the repository are factories, so each
 * lookup builds a new instance.
 */
package com.tellenia.app.fragment.profile.fragments.all_posts.di

import com.tellenia.app.fragment.profile.fragments.all_posts.data.AllPostsRemote
import com.tellenia.app.fragment.profile.fragments.all_posts.data.AllPostsRemoteImpl
import com.tellenia.app.fragment.profile.fragments.all_posts.data.AllPostsRepo
import com.tellenia.app.fragment.profile.fragments.all_posts.vm.FragmentAllPostsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val allPostsModule = module {

    factory<AllPostsRemote> { AllPostsRemoteImpl(get(),get(),get()) }
    factory {
        AllPostsRepo(get(), get())
    }

    // The optional id comes from the parameters given when the view model is requested; the other
    // four arguments are resolved by type.
    viewModel { (id: Long?) ->
        FragmentAllPostsViewModel(get(), get(), get(), get(), id)
    }
}
