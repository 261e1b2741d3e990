/*
 * Declares the Koin dependency graph for the profile screen and its child tabs, wiring data
 * sources into repositories and view models. Data sources and repositories are factories, so each
 * lookup builds a new instance, while view models follow their owner's lifecycle. Child tab view
 * models receive the profile id as a runtime parameter at injection. Billing classes are given
 * GlobalScope, so their coroutines are not tied to any view model.
 */
package com.tellenia.app.fragment.profile.di

import com.tellenia.app.billing.BillingDataSource
import com.tellenia.app.fragment.profile.data.ProBillingRepository
import com.tellenia.app.fragment.profile.data.ProfileDataSource
import com.tellenia.app.fragment.profile.data.ProfileDataSourceImpl
import com.tellenia.app.fragment.profile.data.ProfileRepository
import com.tellenia.app.fragment.profile.fragments.followers.data.FollowersDataSource
import com.tellenia.app.fragment.profile.fragments.followers.data.FollowersDataSourceImpl
import com.tellenia.app.fragment.profile.fragments.followers.vm.FollowersViewModel
import com.tellenia.app.fragment.profile.fragments.following.vm.FollowinglistViewModel
import com.tellenia.app.fragment.profile.fragments.ratelist.vm.RatelistViewModel
import com.tellenia.app.fragment.profile.fragments.statistics.vm.StatisticsViewModel
import com.tellenia.app.fragment.profile.fragments.watchlist.vm.WatchListViewModel
import com.tellenia.app.fragment.profile.vm.BillingViewModel
import com.tellenia.app.fragment.profile.vm.ProfileViewModel
import kotlinx.coroutines.GlobalScope
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val profileModule = module {

    // Profile Detail
    factory<ProfileDataSource> { ProfileDataSourceImpl(get(), get(), get()) }
    factory { ProfileRepository(get(), get()) }
    viewModel { ProfileViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }


    // ProFile Child
    viewModel { (id: Long?) -> WatchListViewModel(get(), get(), get(), id) }
    // The nullable id from the injection parameters is passed through unchanged as the last
    // constructor argument.
    viewModel { (id: Long?) -> RatelistViewModel(get(), get(), get(), id) }
    viewModel { (id: Long?) ->
        FollowinglistViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            id
        )
    }

    factory<FollowersDataSource> { FollowersDataSourceImpl(get(), get()) }
    viewModel { (id: Long?) -> FollowersViewModel(get(), get(), get(), get(), get(), get(), id) }


    // SUBSCRIPTION VIEW MODEL
    factory {
        // The explicit cast registers this factory under the BillingDataSource type, so get()
        // requests for that type resolve here.
        BillingDataSource.getInstance(
            get(),
            GlobalScope,
            ProBillingRepository.SUBSCRIPTION_SKUS
        ) as BillingDataSource
    }
    factory { ProBillingRepository(get(), GlobalScope) }
    viewModel { BillingViewModel(get(), get()) }

    // Unlike the tab view models above, this id is non-nullable, so callers must supply a Long.
    viewModel { (id: Long) -> StatisticsViewModel(get(), get(), id) }

}
