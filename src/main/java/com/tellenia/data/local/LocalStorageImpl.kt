/*
 * Keeps the app's session state and settings flags in a private SharedPreferences file and exposes
 * each one as a read-write property backed by a preference delegate bound to a key. The signed-in
 * user object is stored there as a JSON string, which Gson converts on every read and write. A
 * change listener on that same file feeds a flow, so collectors of the auth-token flow get the
 * current token first and then each later write to its key. A second preferences file is opened
 * only so that logout can wipe it.
 */
package com.tellenia.data.local

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.model.user.RatersUser
import java.util.Locale
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class LocalStorageImpl(context: Context, private val gson: Gson) : LocalStorage {
    /**
     * Main file: every delegate, the user JSON and the change listener use it.
     */
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE)
    /**
     * Nothing in this class reads from or writes to this file; logout only clears it.
     */
    private val legacyPrefs: SharedPreferences = 
        context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)

    override var authToken by StringPreference(PREF_AUTH_TOKEN, sharedPreferences)

    override var firebaseRegistrationToken by StringPreference(
        PREF_FCM_REGISTRATION_TOKEN,
        sharedPreferences
    )

    /**
     * Reads as -1L while no id has been stored.
     */
    override var userId by LongPreference(PREF_USER_ID, sharedPreferences, -1L)

    private var userDataAsString by StringPreference(PREF_USER_DATA, sharedPreferences)

    /**
     * Returns null when nothing is stored; otherwise each read parses the stored JSON again, so
     * callers get a new object every time.
     */
    override var user: RatersUser?
        get() = userDataAsString?.let {
            gson.fromJson(it, RatersUser::class.java)
        }
        set(value) {
            // For a null user, Gson writes the text "null", and the getter parses that text back
            // to null.
            userDataAsString = gson.toJson(value)
        }

    override var isSignedUser by BooleanPreference(PREF_IS_SIGNED_USER, sharedPreferences, false)

    override var isNeedToVerifyEmail by BooleanPreference(
        PREF_IS_NEED_TO_VERIFY_EMAIL,
        sharedPreferences,
        false
    )

    override var isOnboardingShown by BooleanPreference(
        PREF_ONBOARDING_SHOWN,
        sharedPreferences,
        false
    )

    override var userSkippedOnboarding by BooleanPreference(
        PREF_ONBOARDING_SKIPPED,
        sharedPreferences,
        false
    )

    override var isPreboardingShown by BooleanPreference(
        PREF_PREBOARDING_SHOWN,
        sharedPreferences,
        false
    )

    override var autoTranslateReviews by BooleanPreference(
        PREF_AUTO_TRANSLATE_REVIEWS,
        sharedPreferences,
        true
    )

    override var allowNotifications by BooleanPreference(
        PREF_SHOW_NOTIFICATIONS,
        sharedPreferences,
        true
    )

    override var isTimelineFirstTime by BooleanPreference(
        PREF_IS_TIMELINE_FIRST_TIME,
        sharedPreferences,
        true
    )

    override var isExploreTutorialShown by BooleanPreference(
        PREF_EXPLORE_TUTORIAL_SHOWN,
        sharedPreferences,
        false
    )

    override var isShareChecked by BooleanPreference(
        PREF_IS_SHARE_CHECKED,
        sharedPreferences,
        true
    )

    /**
     * The default is the device language code, taken once when this object is built, for example
     * "en".
     */
    override var locale by StringPreference(
        PREF_LANGUAGE,
        sharedPreferences,
        Locale.getDefault().language
    )

    /**
     * trySend does not suspend inside the listener callback, and awaitClose keeps the listener
     * registered until the collector cancels, then removes it.
     */
    private fun getPreferenceChangeFlow(): Flow<String> = channelFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            trySend(key)
        }
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
        awaitClose {
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }
    
    /**
     * Each collection registers its own listener. The flow emits provider() once at start, then
     * again for each change to this key only; for example, writing authToken emits its new value,
     * while writing userId emits nothing.
     */
    private fun <T> getPreferenceFlow(
        key: String, 
        provider: () -> T
    ): Flow<T> {
        return getPreferenceChangeFlow()
            .filter { it == key }
            .map { provider() }
            .onStart { emit(provider()) }
    }

    /**
     * The getter builds a new flow on each access, so every collector gets its own listener.
     */
    override val authTokenFlow: Flow<String?> get() = getPreferenceFlow(PREF_AUTH_TOKEN) {
        authToken
    }

    /**
     * Resets sign-in state in the main file and empties the legacy file. Writing authToken here
     * also notifies authTokenFlow collectors.
     */
    override fun logout() {
        isSignedUser = false
        userId = null
        isOnboardingShown = false
        authToken = null
        userSkippedOnboarding = false
        isNeedToVerifyEmail = false

        // Clear legacy shared prefs
        legacyPrefs.edit().clear().apply()
    }

    /**
     * These string values are the stored keys, so changing one makes values already saved under
     * the old key unreadable.
     */
    companion object {
        private const val SHARED_PREFS = "prefs"

        private const val SHARED_PREF_NAME = "raters_shared_pref"
        private const val PREF_IS_SIGNED_USER = "PREF_IS_SIGNED_USER"
        private const val PREF_USER_DATA = "PREF_USER_DATA"
        private const val PREF_USER_ID = "PREF_USER_ID"
        private const val PREF_IS_NEED_TO_VERIFY_EMAIL = "PREF_IS_NEED_TO_VERIFY_EMAIL"
        private const val PREF_AUTO_TRANSLATE_REVIEWS = "PREF_AUTO_TRANSLATE_REVIEWS"
        private const val PREF_SHOW_NOTIFICATIONS = "PREF_SHOW_NOTIFICATIONS"
        private const val PREF_IS_TIMELINE_FIRST_TIME = "PREF_IS_TIMELINE_FIRST_TIME"
        private const val PREF_EXPLORE_TUTORIAL_SHOWN = "PREF_EXPLORE_TUTORIAL_SHOWN"
       private const val PREF_FCM_REGISTRATION_TOKEN =
           "PREF_FCM_REGISTRATION_TOKEN"
       private const val PREF_LANGUAGE = "PREF_LANGUAGE"
       private const val FILE_NAME = "preferences"
       private const val PREF_AUTH_TOKEN = "PREF_AUTH_TOKEN"
        private const val PREF_ONBOARDING_SHOWN = "pref_onboarding_shown"
        private const val PREF_IS_SHARE_CHECKED = "PREF_IS_SHARE_CHECKED"
        private const val PREF_ONBOARDING_SKIPPED = "pref_onboarding_skipped"
        private const val PREF_PREBOARDING_SHOWN = "pref_preboarding_shown"
    }
}
