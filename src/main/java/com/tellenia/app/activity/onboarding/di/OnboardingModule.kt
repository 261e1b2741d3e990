/*
 * Koin module that registers factories for both onboarding step view models. Each viewModel block
 * is run by Koin when a screen asks for that view model. Each get() is resolved by the type of the
 * constructor parameter it fills. Every one of those types must be defined in a loaded module, or
 * resolution fails when the view model is first requested.
 */
package com.tellenia.app.activity.onboarding.di

import com.tellenia.app.fragment.onboarding.stepOne.StepOneViewModel
import com.tellenia.app.fragment.onboarding.stepTwo.StepTwoViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val onboardingModule = module {
    // Nine get() calls, one per constructor parameter. Koin matches them by parameter type, so
    // their order only has to follow the constructor.
    viewModel {
        // Application, GetOnboardingMoviesUseCase, SearchMoviesUseCase, GetUserStatusUseCase,
        // RateMovieUseCase, SkipOnboardingUseCase, LocalStorage, ExceptionParser, AppEventsTracker
        StepOneViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // Ten get() calls are resolved the same way, so adding a constructor parameter needs a
    // matching definition elsewhere.
    viewModel {
        // Application, LocalStorage, GetFacebookFriendsUseCase, GetRecommendedUsersUseCase,
        // FollowUserUseCase, UnFollowUserUseCase, SearchUsersUseCase, SkipOnboardingUseCase,
        // ExceptionParser, AppEventsTracker
        StepTwoViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

}
