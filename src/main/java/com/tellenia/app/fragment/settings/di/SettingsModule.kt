/*
 * Declares the Koin definitions for the settings screens: a data source, a repository, three view
 * models and the auth use cases they take. Koin builds each object lazily when it is first
 * requested. It fills every get() argument by the constructor parameter's type, so each of those
 * types needs a definition in a module loaded into the same Koin application, or creation throws.
 */
package com.tellenia.app.fragment.settings.di

import com.tellenia.app.fragment.settings.data.SettingsDataSource
import com.tellenia.app.fragment.settings.data.SettingsDataSourceImpl
import com.tellenia.app.fragment.settings.data.SettingsRepository
import com.tellenia.app.fragment.settings.fragments.change_email.ChangeEmailViewModel
import com.tellenia.app.fragment.settings.fragments.change_password.ChangePasswordViewModel
import com.tellenia.app.fragment.settings.vm.SettingsViewModel
import com.tellenia.domain.usecase.auth.ChangePasswordUseCase
import com.tellenia.domain.usecase.auth.CheckEmailUseCase
import com.tellenia.domain.usecase.auth.LogOutSessionUseCase
import com.tellenia.domain.usecase.auth.LogOutUseCase
import com.tellenia.domain.usecase.auth.SendOtpToVerifyEmailUseCase
import com.tellenia.domain.usecase.auth.VerifyEmailChangeUseCase
import com.tellenia.domain.usecase.auth.VerifyEmailUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val settingsModule = module {
    // Bound under the SettingsDataSource interface, so requests for that interface receive a new
    // SettingsDataSourceImpl each time, while a request for SettingsDataSourceImpl itself finds no
    // match.
    factory<SettingsDataSource> {
        SettingsDataSourceImpl(
            api = get(),
            schedulers = get(),
        )
    }

    // Because this is a factory, every resolution builds a separate repository, so two view models
    // never share one.
    factory {
        SettingsRepository(
            localStorage = get(),
            remote = get(),
        )
    }

    // Each viewModel definition keeps one instance per ViewModelStoreOwner, so it survives
    // configuration changes until that owner is cleared.
    viewModel {
        SettingsViewModel(
            app = get(),
            repo = get(),
            checkUsernameUseCase = get(),
            exceptionParser = get(),
            logOutSessionUseCase = get(),
            localStorage = get()
        )
    }

    viewModel {
        ChangePasswordViewModel(
            app = get(),
            resetPasswordUseCase = get(),
            confirmOtpUseCase = get(),
            changePasswordUseCase = get(),
            saveNewPasswordUseCase = get(),
            logOutUseCase = get(),
            exceptionParser = get(),
            localStorage = get(),
        )
    }

    viewModel {
        ChangeEmailViewModel(
            app = get(),
            resendOtpUseCase = get(),
            verifyEmailChangeUseCase = get(),
            sendOtpToVerifyEmailUseCase = get(),
            verifyEmailUseCase = get(),
            checkEmailUseCase = get(),
            exceptionParser = get(),
            localStorage = get(),
        )
    }

    // Each single is created once per Koin container and then shared by every view model that asks
    // for it.
    single {
        VerifyEmailChangeUseCase(
            authRepository = get(),
        )
    }

    single {
        SendOtpToVerifyEmailUseCase(
            authRepository = get(),
        )
    }

    single {
        ChangePasswordUseCase(
            authRepository = get(),
        )
    }

    single {
        VerifyEmailUseCase(
            authRepository = get(),
        )
    }

    single {
        CheckEmailUseCase(
            authRepository = get(),
        )
    }

    single {
        LogOutUseCase(
            localStorage = get(),
        )
    }

    // Unlike LogOutUseCase, this one also takes the auth repository as well as local storage.
    single {
        LogOutSessionUseCase(
            localStorage = get(),
            authRepository = get(),
        )
    }

}
