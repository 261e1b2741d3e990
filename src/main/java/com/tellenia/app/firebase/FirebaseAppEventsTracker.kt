/*
 * Sends analytics to three places: general events to Firebase Analytics, attribution events to
 * AppsFlyer, and screen views to both UXCam and Firebase.
 */
package com.tellenia.app.firebase

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.tellenia.app.utils.AppEventsTracker
import com.uxcam.UXCam

class FirebaseAppEventsTracker(private val appContext: Context) : AppEventsTracker {
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(appContext)

    override fun sendEvent(eventKey: String, bundle: Bundle?) {
        val firebaseParams = ParametersBuilder().apply {
            // The caller's whole bundle is nested under the single ITEM_NAME parameter rather than
            // spread into separate parameters, and a null bundle becomes an empty one.
            param(FirebaseAnalytics.Param.ITEM_NAME, bundle ?: bundleOf())
        }
        firebaseAnalytics.logEvent(eventKey, firebaseParams.bundle)
    }

    override fun sendAttributionEvent(eventKey: String, extra: Map<String, String>) {
        AppsFlyerLib.getInstance().logEvent(appContext, eventKey, extra)
    }

    override fun trackScreenView(screenName: String) {
        UXCam.tagScreenName(screenName)
        // The screen name is sent as both the screen name and the screen class, so Firebase cannot
        // tell the two apart.
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            param(FirebaseAnalytics.Param.SCREEN_CLASS, screenName)
        }
    }
}
