/*
 * Registers FragmentDiscussionsViewModel with Koin, resolving three dependencies from the
 * container and taking a nullable id as a creation parameter.
 */
package com.tellenia.app.fragment.profile.fragments.discussions.di

import com.tellenia.app.fragment.profile.fragments.discussions.vm.FragmentDiscussionsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val discussionsModule = module {
    viewModel { (id : Long?) ->
        FragmentDiscussionsViewModel(
            get(),
            get(),
            get(),
            id
        )
    }
}
