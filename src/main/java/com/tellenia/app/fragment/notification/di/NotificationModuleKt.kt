/*
 * Registers NotificationViewModel with Koin, resolving each of its five constructor arguments by
 * type from the module graph.
 */
@file:JvmName("NotificationModuleKt")

package com.tellenia.app.fragment.notification.di

import com.tellenia.app.fragment.notification.vm.NotificationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val notificationModule = module {
    // Koin's viewModel scopes the instance to its Android owner, so configuration changes reuse
    // it.
    viewModel {
        NotificationViewModel(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
