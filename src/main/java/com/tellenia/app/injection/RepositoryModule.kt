/*
 * Registers each data-layer repository implementation as a Koin singleton bound to its domain
 * interface, so callers receive the interface type and share one instance per Koin context. Koin
 * builds each instance lazily on first request and resolves constructor arguments with get(), by
 * the explicit type argument where given or otherwise by the parameter type. Declaration order
 * inside the module does not matter, since lookups happen when an instance is created, not when
 * the module is loaded.
 */
package com.tellenia.app.injection

import android.content.Context
import com.google.gson.Gson
import com.tellenia.data.api.MovieApi
import com.tellenia.data.api.MovieRatingsApi
import com.tellenia.data.api.MovieRatingsApiAdmin
import com.tellenia.data.api.UserApi
import com.tellenia.data.api.UserApiAdmin
import com.tellenia.data.api.WatchListApi
import com.tellenia.data.api.WatchListApiAdmin
import com.tellenia.data.dao.UserStatusLevelsDao
import com.tellenia.data.local.LocalStorageImpl
import com.tellenia.data.repository.auth.AuthRepositoryImpl
import com.tellenia.data.repository.auth.DeviceIdRepositoryImpl
import com.tellenia.data.repository.collections.CollectionsRepositoryImpl
import com.tellenia.data.repository.discussions.DiscussionsRepositoryImpl
import com.tellenia.data.repository.facebook.FacebookRepositoryImpl
import com.tellenia.data.repository.genres.GenresRepositoryImpl
import com.tellenia.data.repository.movie.MovieRepositoryImpl
import com.tellenia.data.repository.notifications.NotificationsRepositoryImpl
import com.tellenia.data.repository.ratings.RatingsRepositoryImpl
import com.tellenia.data.repository.user.UserRepositoryImpl
import com.tellenia.data.repository.user.UserStatusLevelsRepositoryImpl
import com.tellenia.data.repository.watchlist.WatchListRepositoryImpl
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.repository.auth.AuthRepository
import com.tellenia.domain.repository.auth.DeviceIdRepository
import com.tellenia.domain.repository.collections.CollectionsRepository
import com.tellenia.domain.repository.discussions.DiscussionsRepository
import com.tellenia.domain.repository.facebook.FacebookRepository
import com.tellenia.domain.repository.genre.GenresRepository
import com.tellenia.domain.repository.movie.MovieRepository
import com.tellenia.domain.repository.notifications.NotificationsRepository
import com.tellenia.domain.repository.ratings.RatingsRepository
import com.tellenia.domain.repository.user.UserRepository
import com.tellenia.domain.repository.user.UserStatusLevelsRepository
import com.tellenia.domain.repository.watchlist.WatchListRepository
import org.koin.dsl.module

/**
 * Every binding uses single, so a repository built here is reused by all consumers, and any state
 * it holds is shared across them.
 */
val repositoryModule = module {
    // LocalStorage is declared later in this module, which works because resolution happens only
    // when UserRepository is first requested.
    single<UserRepository> { UserRepositoryImpl(get<UserApi>(), get<UserApiAdmin>(), get<LocalStorage>()) }
    single<UserStatusLevelsRepository> { UserStatusLevelsRepositoryImpl(get<UserStatusLevelsDao>(), get<UserApi>(), get<UserApiAdmin>()) }
    single<MovieRepository> { MovieRepositoryImpl(get<MovieApi>()) }
    // Untyped get() calls take their type from the implementation's constructor parameters; if no
    // definition of that type is registered, Koin throws when this instance is first requested.
    single<DiscussionsRepository> { DiscussionsRepositoryImpl(get()) }
    single<CollectionsRepository> { CollectionsRepositoryImpl(get()) }
    single<AuthRepository> { AuthRepositoryImpl(get(), get(), get()) }
    // Takes no injected dependencies.
    single<DeviceIdRepository> { DeviceIdRepositoryImpl() }
    single<FacebookRepository> { FacebookRepositoryImpl(get()) }
    single<GenresRepository> { GenresRepositoryImpl(get()) }
    single<RatingsRepository> { RatingsRepositoryImpl(get<MovieRatingsApiAdmin>(), get<MovieRatingsApi>()) }
    single<WatchListRepository> { WatchListRepositoryImpl(get<WatchListApiAdmin>(), get<WatchListApi>()) }
    single<NotificationsRepository> { NotificationsRepositoryImpl(get(), get(), get()) }
    // Needs a Context and a Gson definition registered in the same Koin context.
    single<LocalStorage> { LocalStorageImpl(get<Context>(), get<Gson>()) }
}
