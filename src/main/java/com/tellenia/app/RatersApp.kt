/*
 * Sets up process-wide services once, when the application process starts and before any activity
 * runs. It first starts Koin with the application context and a fixed list of feature, data and
 * infrastructure modules, so that classes such as BaseActivity can resolve their dependencies by
 * injection. It then loads Joda time data, activates Facebook app event logging, starts AppsFlyer
 * with a key read from string resources, installs Pluto with its network and exceptions plugins,
 * and switches on Crashlytics and Analytics collection.
 */
package com.tellenia.app

import android.app.Application
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.pluto.Pluto
import com.pluto.plugins.exceptions.PlutoExceptionsPlugin
import com.pluto.plugins.network.PlutoNetworkPlugin
import com.tellenia.app.activity.onboarding.di.onboardingModule
import com.tellenia.app.dialog.rateModule
import com.tellenia.app.dialog.country.countryModule
import com.tellenia.app.facebook.di.facebookModule
import com.tellenia.app.fragment.actor.di.actorModule
import com.tellenia.app.fragment.comments.di.commentModule
import com.tellenia.app.fragment.email_login.di.emailModule
import com.tellenia.app.fragment.explore.genre.di.genreModule
import com.tellenia.app.fragment.explore.watch_with.di.watchWith
import com.tellenia.app.fragment.likes.di.likesModule
import com.tellenia.app.fragment.movie.di.movieModule
import com.tellenia.app.fragment.movieRatingDetails.di.friendRatingModule
import com.tellenia.app.fragment.movie_search.di.movieSearchModule
import com.tellenia.app.fragment.notification.di.notificationModule
import com.tellenia.app.fragment.profile.di.profileModule
import com.tellenia.app.fragment.profile.fragments.all_posts.di.allPostsModule
import com.tellenia.app.fragment.profile.fragments.discussions.di.discussionsModule
import com.tellenia.app.fragment.profile.fragments.reviews.di.postsModule
import com.tellenia.app.fragment.search.di.searchModule
import com.tellenia.app.fragment.settings.di.settingsModule
import com.tellenia.app.fragment.timeline.di.timelineModule
import com.tellenia.app.injection.databaseModule
import com.tellenia.app.injection.mainModule
import com.tellenia.app.injection.repositoryModule
import com.tellenia.app.injection.useCaseModule
import com.tellenia.app.likes.di.likeModule
import com.tellenia.app.network.di.network
import com.tellenia.app.platform.schedulers.di.schedulers
import com.tellenia.app.prefs.di.prefsModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import net.danlew.android.joda.JodaTimeAndroid
import timber.log.Timber

/**
 * Open so that a subclass can extend this start-up sequence; whichever class runs must be named as
 * the application in the manifest.
 */
open class RatersApp : Application() {

    override fun onCreate() {
        super.onCreate()

        // startKoin creates the single global container, and a second call in the same process
        // throws, so modules are registered here and nowhere else.
        startKoin {
            // Koin 2.1.6 measures durations at its default level with a kotlin.time API that the
            // current Kotlin no longer has; errors alone are logged.
            androidLogger(Level.ERROR)
            // Definitions that need a Context receive the application rather than an activity, so
            // they can outlive any screen.
            androidContext(this@RatersApp)
            // Each definition that an injected class depends on must be in one of these modules; a
            // missing one fails only when it is first resolved at runtime, not at start-up.
            modules(
                listOf(
                    timelineModule,
                    postsModule,
                    schedulers,
                    network,
                    prefsModule,
                    emailModule,
                    facebookModule,
                    commentModule,
                    likesModule,
                    likeModule,
                    movieModule,
                    friendRatingModule,
                    profileModule,
                    settingsModule,
                    searchModule,
                    movieSearchModule,
                    actorModule,
                    genreModule,
                    notificationModule,
                    watchWith,
                    countryModule,
                    rateModule,
                    allPostsModule,
                    discussionsModule,
                    repositoryModule,
                    useCaseModule,
                    databaseModule,
                    mainModule,
                    onboardingModule
                )
            )
        }

        // Date and time utility
        JodaTimeAndroid.init(this)

        // Starts Facebook app event logging for this application and records the launch as an
        // activation.
        AppEventsLogger.activateApp(this)

        // init has to come before start; the null means no conversion listener is registered, so
        // attribution data is not handed to this code.
        AppsFlyerLib.getInstance().init(getString(R.string.appsflyer_dev_key), null, this)
        // start sends the launch event; the listener below reports only whether the send
        // succeeded.
        AppsFlyerLib.getInstance().start(this,
            getString(R.string.appsflyer_dev_key),
            object : AppsFlyerRequestListener {
                // Both outcomes are only passed to Timber at debug level under the tag RatersApp;
                // a failed send does not stop start-up.
                override fun onSuccess() {
                    Timber.tag("RatersApp").d("Launch sent successfully")
                }

                override fun onError(errorCode: Int, errorDesc: String) {
                    Timber.tag("RatersApp").d("Launch failed to be sent:\n" +
                            "Error code: $errorCode\n" +
                            "Error description: $errorDesc")
                }
            })
        // AppsFlyer's own debug logging is switched on in every build, since nothing here checks
        // the build type.
        AppsFlyerLib.getInstance().setDebugLog(true)
        // Registers the two plugins under the ids "network" and "exceptions"; install() makes them
        // active.
        Pluto.Installer(this)
            .addPlugin(PlutoNetworkPlugin("network"))
            .addPlugin(PlutoExceptionsPlugin("exceptions"))
            .install()

        // Crashlytics
        FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled = true
        // Collection for both SDKs is enabled explicitly in code rather than left to their
        // defaults.
        Firebase.analytics.setAnalyticsCollectionEnabled(true)
        FirebaseApp.initializeApp(applicationContext)

    }
}
