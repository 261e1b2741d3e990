/*
 * Koin module binding AppEventsTracker to a single FirebaseAppEventsTracker built with the
 * application context.
 */
package com.tellenia.app.prefs.di

import com.tellenia.app.firebase.FirebaseAppEventsTracker
import com.tellenia.app.utils.AppEventsTracker
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val prefsModule = module {
    single<AppEventsTracker> { FirebaseAppEventsTracker(androidContext()) }
}
