package com.tellenia.app.injection

import android.app.Application
import com.tellenia.app.activity.main.MainActivityViewModel
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.repository.auth.AuthRepository
import com.tellenia.domain.repository.user.UserRepository
import com.tellenia.domain.usecase.auth.ObserveIsUserLoggedInUseCase
import com.tellenia.domain.usecase.auth.RefreshTokenUseCase
import com.tellenia.domain.usecase.user.GetUserStatusLevelsUseCase
import com.tellenia.domain.usecase.user.UpdateUserCountryUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module for dependency injection in Main.
 *
 * This module provides:
 * - MainActivityViewModel for managing main activity state and operations
 * - Related use cases for authentication and user management
 *
 * Use cases provided:
 * - ObserveIsUserLoggedInUseCase: Monitors user login state
 * - RefreshTokenUseCase: Refreshes the user authentication token
 * - UpdateUserCountryUseCase: Updates user's country information
 */
val mainModule = module {
    // Scoped to the owning activity; Koin supplies one view model per owner, and it survives
    // configuration changes.
    viewModel{
        MainActivityViewModel(
            application = get<Application>(),
            getUserStatusLevelsUseCase = get<GetUserStatusLevelsUseCase>(),
            observeIsUserLoggedInUseCase = get<ObserveIsUserLoggedInUseCase>(),
            updateUserCountryUseCase = get<UpdateUserCountryUseCase>(),
            localStorage = get<LocalStorage>()
        )
    }
    // Use cases are singletons shared by every consumer for the app's lifetime, so they must not
    // keep per-screen state.
    single{ ObserveIsUserLoggedInUseCase(
        localStorage = get<LocalStorage>(),
    ) }
    // Like every single here, it is built lazily on first request.
    single { RefreshTokenUseCase(
        localStorage = get<LocalStorage>(),
        authRepository = get<AuthRepository>(),
    ) }
    single { UpdateUserCountryUseCase(
        userRepository = get<UserRepository>(),
        localStorage = get<LocalStorage>()
    ) }
}
