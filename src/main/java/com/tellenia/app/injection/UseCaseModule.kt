/*
 * Registers every domain use case with Koin so that consumers can receive them by type instead of
 * building them. Each definition calls the use case's constructor and fills each parameter with
 * get(), which Koin resolves by that parameter's declared type from the definitions in the modules
 * loaded alongside this one. Most entries are single, so one instance is shared for the
 * container's lifetime. Five rating and discussion readers are factory, so each injection gets its
 * own instance. The order of entries does not matter, because resolution happens when an instance
 * is requested, not when the module is declared.
 */
package com.tellenia.app.injection

import com.tellenia.domain.usecase.auth.CheckUsernameUseCase
import com.tellenia.domain.usecase.auth.ConfirmEmailUseCase
import com.tellenia.domain.usecase.auth.ConfirmOtpUseCase
import com.tellenia.domain.usecase.auth.CreateAccountUseCase
import com.tellenia.domain.usecase.auth.LoginWithEmailUseCase
import com.tellenia.domain.usecase.auth.LoginWithFacebookUseCase
import com.tellenia.domain.usecase.auth.LoginWithGoogleUseCase
import com.tellenia.domain.usecase.auth.ResendOtpUseCase
import com.tellenia.domain.usecase.auth.ResetPasswordUseCase
import com.tellenia.domain.usecase.auth.SaveNewPasswordUseCase
import com.tellenia.domain.usecase.collection.GetMovieCollectionFiltersUseCase
import com.tellenia.domain.usecase.collection.GetMovieCollectionsUseCase
import com.tellenia.domain.usecase.discussions.GetMovieDiscussionsPagedUseCase
import com.tellenia.domain.usecase.discussions.GetMovieDiscussionsUseCase
import com.tellenia.domain.usecase.discussions.StartMovieDiscussionUseCase
import com.tellenia.domain.usecase.genre.GetMovieGenresUseCase
import com.tellenia.domain.usecase.genre.GetSearchGenresUseCase
import com.tellenia.domain.usecase.movie.GetExploreMoviesUseCase
import com.tellenia.domain.usecase.movie.GetMoviesByCollectionUseCase
import com.tellenia.domain.usecase.movie.GetMoviesByGenreUseCase
import com.tellenia.domain.usecase.movie.GetOnboardingMoviesUseCase
import com.tellenia.domain.usecase.movie.SearchMoviesUseCase
import com.tellenia.domain.usecase.notifications.GetUserNotificationsUseCase
import com.tellenia.domain.usecase.notifications.SendFcmTokenUseCase
import com.tellenia.domain.usecase.notifications.UpdateIsReadUseCase
import com.tellenia.domain.usecase.rating.GetFriendMovieRatingsPagedUseCase
import com.tellenia.domain.usecase.rating.GetFriendsMovieRatingsUseCase
import com.tellenia.domain.usecase.rating.GetOtherMovieRatingsUseCase
import com.tellenia.domain.usecase.rating.GetOtherUsersRatingsPagedUseCase
import com.tellenia.domain.usecase.rating.LikeMovieRatingUseCase
import com.tellenia.domain.usecase.rating.RateMovieUseCase
import com.tellenia.domain.usecase.rating.RemoveMovieRatingUseCase
import com.tellenia.domain.usecase.user.BlockUserUseCase
import com.tellenia.domain.usecase.user.ConfirmNewLevelUseCase
import com.tellenia.domain.usecase.user.FollowUserUseCase
import com.tellenia.domain.usecase.user.GetFacebookFriendsUseCase
import com.tellenia.domain.usecase.user.GetFollowingUsersUseCase
import com.tellenia.domain.usecase.user.GetOwnProfileUseCase
import com.tellenia.domain.usecase.user.GetPopularUsersUseCase
import com.tellenia.domain.usecase.user.GetRecommendedUsersUseCase
import com.tellenia.domain.usecase.user.GetUserDetailsByNameUseCase
import com.tellenia.domain.usecase.user.GetUserDetailsUseCase
import com.tellenia.domain.usecase.user.GetUserStatusLevelsUseCase
import com.tellenia.domain.usecase.user.GetUserStatusUseCase
import com.tellenia.domain.usecase.user.SearchFollowingUsersUseCase
import com.tellenia.domain.usecase.user.SearchUsersUseCase
import com.tellenia.domain.usecase.user.SkipOnboardingUseCase
import com.tellenia.domain.usecase.user.UnBlockUserUseCase
import com.tellenia.domain.usecase.user.UnFollowUserUseCase
import com.tellenia.domain.usecase.watchlist.AddOrRemoveFromWatchListUseCase
import com.tellenia.domain.usecase.watchlist.GetWatchListUsersPagedUseCase
import com.tellenia.domain.usecase.watchlist.GetWatchListUsersUseCase

import org.koin.dsl.module

/**
 * These definitions take effect only once the module is passed to startKoin or loadKoinModules. A
 * get() whose type has no definition in any loaded module throws when that use case is first
 * requested, not at startup.
 */
val useCaseModule = module {
    // The type argument on single is the key consumers look up. Because it names the concrete
    // class, a consumer asking for a supertype or interface would not find this binding.
    single<GetUserStatusLevelsUseCase> { GetUserStatusLevelsUseCase(get()) }
    single<RateMovieUseCase> { 
        RateMovieUseCase(get())
     }
    single<RemoveMovieRatingUseCase> { 
        RemoveMovieRatingUseCase(get())
     }
    single<AddOrRemoveFromWatchListUseCase> { 
        AddOrRemoveFromWatchListUseCase(get())
     }
    single<GetWatchListUsersPagedUseCase> { 
        GetWatchListUsersPagedUseCase(get())
     }
    single<StartMovieDiscussionUseCase> { 
        StartMovieDiscussionUseCase(get())
     }
    single<ConfirmNewLevelUseCase> { 
        // The two get() calls are resolved independently, each by the type of the constructor
        // parameter in its position. If both parameters had the same type, both would receive the
        // same definition.
        ConfirmNewLevelUseCase(get(), get())
     }
    single<FollowUserUseCase> { 
        FollowUserUseCase(get())
     }
    single<UnFollowUserUseCase> { 
        UnFollowUserUseCase(get())
     }
    single<GetOnboardingMoviesUseCase> { 
        GetOnboardingMoviesUseCase(get())
     }
    single<SearchMoviesUseCase> { 
        SearchMoviesUseCase(get())
     }
    single<GetUserStatusUseCase> { 
        GetUserStatusUseCase(get())
     }
    single<GetFacebookFriendsUseCase> { 
        GetFacebookFriendsUseCase(get())
     }
    single<GetPopularUsersUseCase> { 
        GetPopularUsersUseCase(get())
     }
    single<GetRecommendedUsersUseCase> { 
        GetRecommendedUsersUseCase(get())
     }
    single<SearchUsersUseCase> { 
        SearchUsersUseCase(get())
     }
    single<SkipOnboardingUseCase> { 
        SkipOnboardingUseCase(get())
     }
    single<SearchFollowingUsersUseCase> { 
        SearchFollowingUsersUseCase(get())
     }
    single<GetFollowingUsersUseCase> { 
        GetFollowingUsersUseCase(get())
     }
    single<GetExploreMoviesUseCase> { 
        GetExploreMoviesUseCase(get())
     }
    single<GetMoviesByGenreUseCase> { 
        GetMoviesByGenreUseCase(get())
     }
    single<GetMoviesByCollectionUseCase> { 
        GetMoviesByCollectionUseCase(get())
     }
    single<GetMovieCollectionsUseCase> { 
        GetMovieCollectionsUseCase(get())
     }
    single<GetSearchGenresUseCase> { 
        GetSearchGenresUseCase(get())
     }
    single<GetMovieGenresUseCase> { 
        GetMovieGenresUseCase(get())
     }
    single<GetMovieCollectionFiltersUseCase> { 
        GetMovieCollectionFiltersUseCase(get())
     }
    single<BlockUserUseCase> { 
        BlockUserUseCase(get())
     }
    single<UnBlockUserUseCase> { 
        UnBlockUserUseCase(get())
     }
    // This entry and the next four use factory rather than single, so each is rebuilt on every
    // injection and any state one holds is not shared with another consumer.
    factory<GetFriendsMovieRatingsUseCase> { 
        GetFriendsMovieRatingsUseCase(get())
     }
    factory<GetOtherMovieRatingsUseCase> { 
        GetOtherMovieRatingsUseCase(get())
     }
    factory<GetMovieDiscussionsUseCase> { 
        GetMovieDiscussionsUseCase(get())
     }
    factory<GetFriendMovieRatingsPagedUseCase> { 
        GetFriendMovieRatingsPagedUseCase(get())
     }
    factory<GetOtherUsersRatingsPagedUseCase> { 
        GetOtherUsersRatingsPagedUseCase(get())
     }
    // From here on every entry is single again: each use case is created once, on first request,
    // and the same instance is handed to every consumer, so any state it keeps lives as long as
    // the container.
    single<LikeMovieRatingUseCase> { 
        LikeMovieRatingUseCase(get())
     }
    single<GetWatchListUsersUseCase> { 
        GetWatchListUsersUseCase(get())
     }
    // Unlike the two paged rating readers above, which are factory, this paged discussion reader
    // is single, so all consumers share one instance.
    single<GetMovieDiscussionsPagedUseCase> { 
        GetMovieDiscussionsPagedUseCase(get())
     }
    single<GetUserNotificationsUseCase> { 
        GetUserNotificationsUseCase(get())
     }
    single<UpdateIsReadUseCase> { 
        UpdateIsReadUseCase(get())
     }
    // The authentication entries below are all single with one dependency each, so every consumer
    // of a given login, sign-up or password step works through the same shared instance.
    single<LoginWithEmailUseCase> { 
        LoginWithEmailUseCase(get())
     }
    single<CreateAccountUseCase> { 
        CreateAccountUseCase(get())
     }
    single<ConfirmEmailUseCase> { 
        ConfirmEmailUseCase(get())
     }
    single<LoginWithFacebookUseCase> { 
        LoginWithFacebookUseCase(get())
     }
    single<ResetPasswordUseCase> { 
        ResetPasswordUseCase(get())
     }
    single<ResendOtpUseCase> { 
        ResendOtpUseCase(get())
     }
    single<ConfirmOtpUseCase> { 
        ConfirmOtpUseCase(get())
     }
    single<SaveNewPasswordUseCase> { 
        SaveNewPasswordUseCase(get())
     }
    single<LoginWithGoogleUseCase> { 
        LoginWithGoogleUseCase(get())
     }
    single<CheckUsernameUseCase> { 
        CheckUsernameUseCase(get())
     }
    single<GetOwnProfileUseCase> { 
        GetOwnProfileUseCase(get())
     }
    single<GetUserDetailsUseCase> { 
        // This entry needs two dependencies, each resolved separately by type.
        // GetUserDetailsByNameUseCase, defined next, takes only one.
        GetUserDetailsUseCase(get(), get())
     }
    single<GetUserDetailsByNameUseCase> { 
        GetUserDetailsByNameUseCase(get())
     }
    single<SendFcmTokenUseCase> { 
        // This entry also takes two dependencies. If either type is missing from the loaded
        // modules, requesting this use case fails while the other definitions still resolve.
        SendFcmTokenUseCase(get(), get())
     }
}
