/*
 * Registers the app's networking graph in a Koin module: one shared Gson, one shared OkHttpClient,
 * one Retrofit service per API interface, and an exception parser. Each single is built lazily on
 * first lookup and reused afterwards. Every service reuses the same OkHttpClient, so requests from
 * any of them pass through the same interceptors and the same 401 authenticator. Services are
 * split between a user host, an admin host and the OMDb host, and each base URL goes through
 * host(). The client resolves LocalStorage and LogOutUseCase, which are not declared here and must
 * come from another loaded module.
 */
package com.tellenia.app.network.di

import com.google.gson.Gson
import com.pluto.plugins.network.PlutoInterceptor
import com.tellenia.app.network.OMDBApi
import com.tellenia.app.network.RatersAdmin
import com.tellenia.app.network.RatersApi
import com.tellenia.app.network.interceptor.EmptyBodyResponseInterceptor
import com.tellenia.app.network.interceptor.HeaderInterceptor
import com.tellenia.app.network.interceptor.RefreshAuthenticator
import com.tellenia.data.api.AuthAdminApi
import com.tellenia.data.api.AuthApi
import com.tellenia.data.api.GenresApi
import com.tellenia.data.api.MovieApi
import com.tellenia.data.api.MovieDiscussionsApi
import com.tellenia.data.api.MovieRatingsApi
import com.tellenia.data.api.MovieRatingsApiAdmin
import com.tellenia.data.api.NotificationsApiAdmin
import com.tellenia.data.api.UserApi
import com.tellenia.data.api.UserApiAdmin
import com.tellenia.data.api.WatchListApi
import com.tellenia.data.api.WatchListApiAdmin
import com.tellenia.data.exception.ExceptionParserImpl
import com.tellenia.domain.exception.ExceptionParser
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.usecase.auth.LogOutUseCase
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The backend.url setting (a JVM system property such as http://127.0.0.1:8080) points every API
 * below at that one host, e.g. the backend stand-in; without it the hosts named here stay.
 */
private fun host(url: String): String = System.getProperty("backend.url") ?: url

val network = module {
    single<Gson> { Gson() }
    // OkHttp runs application interceptors in the order they are added. HeaderInterceptor
    // therefore edits the request before PlutoInterceptor records it, and responses pass back
    // through EmptyBodyResponseInterceptor first. The authenticator is called on 401 responses,
    // and OkHttp sends its retried request from a step below these interceptors, so
    // HeaderInterceptor does not run again on that retry.
    single<OkHttpClient> {
        // Connect and read each wait up to 30 seconds, while the write timeout is not set and
        // keeps OkHttp's default.
        OkHttpClient.Builder()
            .authenticator(RefreshAuthenticator(get<LocalStorage>(), get<Gson>(), get<LogOutUseCase>()))
            .addInterceptor(HeaderInterceptor(get<LocalStorage>()))
            .addInterceptor(PlutoInterceptor())
            .addInterceptor(EmptyBodyResponseInterceptor())
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }
    // Only this service, RatersAdmin and OMDBApi add the RxJava 2 call adapter, so only they can
    // declare Observable, Single or similar return types. The rest are limited to types Retrofit
    // handles without an adapter, such as Call.
    single<RatersApi> {
        // GsonConverterFactory.create() builds its own default Gson, so settings on the Gson
        // single would not reach response parsing here or in the services below. host() is read
        // when this single is first resolved, so changing backend.url later does not move a
        // service that is already built.
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(host("https://api.movieservice.example"))
            .client(get<OkHttpClient>())
            .build()
            .create(RatersApi::class.java)
    }
    // Admin-host services use the same client as user-host ones, so they get the same headers and
    // the same token refresh.
    single<RatersAdmin> {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(host("https://admin.movieservice.example"))
            .client(get<OkHttpClient>())
            .build()
            .create(RatersAdmin::class.java)
    }
    // OMDb calls also go through the shared client, so HeaderInterceptor and the refresh
    // authenticator apply to them as well.
    single<OMDBApi> {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(host("https://www.omdbapi.com"))
            .client(get<OkHttpClient>())
            .build()
            .create(OMDBApi::class.java)
    }
    single<UserApi> {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(host("https://api.movieservice.example"))
            .client(get<OkHttpClient>())
            .build()
            .create(UserApi::class.java)
    }

    single<AuthApi> {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(host("https://api.movieservice.example"))
            .client(get<OkHttpClient>())
            .build()
            .create(AuthApi::class.java)
    }
    single<AuthAdminApi> {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(host("https://admin.movieservice.example"))
            .client(get<OkHttpClient>())
            .build()
            .create(AuthAdminApi::class.java)
    }

    single<MovieApi> {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(host("https://api.movieservice.example"))
            .client(get<OkHttpClient>())
            .build()
            .create(MovieApi::class.java)
    }

    single<MovieRatingsApiAdmin> {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(host("https://admin.movieservice.example"))
            .client(get<OkHttpClient>())
            .build()
            .create(MovieRatingsApiAdmin::class.java)
    }

    single<MovieRatingsApi> {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(host("https://api.movieservice.example"))
            .client(get<OkHttpClient>())
            .build()
            .create(MovieRatingsApi::class.java)
    }

    single<MovieDiscussionsApi> {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(host("https://api.movieservice.example"))
            .client(get<OkHttpClient>())
            .build()
            .create(MovieDiscussionsApi::class.java)
    }

    single<GenresApi> {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(host("https://api.movieservice.example"))
            .client(get<OkHttpClient>())
            .build()
            .create(GenresApi::class.java)
    }

    single<WatchListApiAdmin> {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(host("https://admin.movieservice.example"))
            .client(get<OkHttpClient>())
            .build()
            .create(WatchListApiAdmin::class.java)
    }

    single<WatchListApi> {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(host("https://api.movieservice.example"))
            .client(get<OkHttpClient>())
            .build()
            .create(WatchListApi::class.java)
    }

    single<UserApiAdmin> {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(host("https://admin.movieservice.example"))
            .client(get<OkHttpClient>())
            .build()
            .create(UserApiAdmin::class.java)
    }

    single<NotificationsApiAdmin> {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(host("https://admin.movieservice.example"))
            .client(get<OkHttpClient>())
            .build()
            .create(NotificationsApiAdmin::class.java)
    }

    // Receives the Gson single itself, like RefreshAuthenticator, whereas the Retrofit converters
    // above parse with their own instances.
    single<ExceptionParser> {
        ExceptionParserImpl(get<Gson>())
    }
}
