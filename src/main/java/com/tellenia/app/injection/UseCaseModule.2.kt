package com.tellenia.app.injection

import com.tellenia.domain.usecase.collection.GetMovieCollectionsUseCase
import com.tellenia.domain.usecase.genre.GetSearchGenresUseCase
import com.tellenia.domain.usecase.movie.GetExploreMoviesUseCase
import com.tellenia.domain.usecase.movie.GetMoviesByCollectionUseCase
import com.tellenia.domain.usecase.movie.GetMoviesByGenreUseCase
import com.tellenia.domain.usecase.movie.GetOnboardingMoviesUseCase
import com.tellenia.domain.usecase.movie.SearchMoviesUseCase
import com.tellenia.domain.usecase.rating.RateMovieUseCase
import com.tellenia.domain.usecase.user.GetFacebookFriendsUseCase
import com.tellenia.domain.usecase.user.GetFollowingUsersUseCase
import com.tellenia.domain.usecase.user.GetPopularUsersUseCase
import com.tellenia.domain.usecase.user.GetRecommendedUsersUseCase
import com.tellenia.domain.usecase.user.GetUserStatusLevelsUseCase
import com.tellenia.domain.usecase.user.GetUserStatusUseCase
import com.tellenia.domain.usecase.user.SearchFollowingUsersUseCase
import com.tellenia.domain.usecase.user.SearchUsersUseCase
import com.tellenia.domain.usecase.user.SkipOnboardingUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Every use case is registered with single, so Koin creates one instance on first request and
 * hands that same instance to every consumer. Use cases therefore must not keep per-caller state.
 */
val useCaseModule: Module = module {

    // get() resolves the constructor argument by type from the loaded modules. If nothing matches,
    // Koin fails when this use case is first resolved, not when the module loads.
    single { GetOnboardingMoviesUseCase(get()) }

    single { SearchMoviesUseCase(get()) }

    single { SkipOnboardingUseCase(get()) }

    single { GetFacebookFriendsUseCase(get()) }

    single { GetRecommendedUsersUseCase(get()) }

    single { GetPopularUsersUseCase(get()) }

    single { SearchUsersUseCase(get()) }

    single { GetExploreMoviesUseCase(get()) }

    single { RateMovieUseCase(get()) }

    single { GetFollowingUsersUseCase(get()) }

    single { SearchFollowingUsersUseCase(get()) }

    single { GetMovieCollectionsUseCase(get()) }

    single { GetMoviesByCollectionUseCase(get()) }

    single { GetMoviesByGenreUseCase(get()) }

    single { GetSearchGenresUseCase(get()) }

    single { GetUserStatusLevelsUseCase(get()) }

    single { GetUserStatusUseCase(get()) }

}
