package com.tellenia.app

import android.content.ComponentName
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf

/**
 * RatersApp with the part of a device's start that Robolectric skips: a device runs the manifest's
 * providers (FirebaseInitProvider, FacebookInitProvider) before Application.onCreate, in initOrder,
 * and starts each test in a fresh process, so no Koin container is left from the test before.
 * Chosen for every test by src/test/resources/robolectric.properties.
 */
class TestApp : RatersApp() {
    override fun onCreate() {
        stopKoin()
        // Firebase Sessions binds SessionLifecycleService; Robolectric would hand back a null binder.
        shadowOf(this).setComponentNameAndServiceForBindService(
            ComponentName(this, "com.google.firebase.sessions.SessionLifecycleService"),
            Messenger(Handler(Looper.getMainLooper())).binder)
        @Suppress("DEPRECATION")
        val providers = packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
        for (info in providers.sortedByDescending { it.initOrder }) {
            val provider = Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider
            provider.attachInfo(this, info)
        }
        super.onCreate()
    }
}
