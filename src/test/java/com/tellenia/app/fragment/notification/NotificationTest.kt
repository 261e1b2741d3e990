/*
 * Robolectric tests of the notifications tab, of push handling and of the notification setting,
 * each signed in as alice against the server that BackendRule provides. Pushes go straight into a
 * freshly created RatersFirebaseNotification service while the process lifecycle is held at
 * CREATED. The results are read from the shadow NotificationManager's posted notifications and
 * from the badge on the bottom navigation. Effects on the server are checked through backend.asked
 * for requests and through backend.notices and backend.users for stored state. Anything the UI
 * reaches later is waited for with until.
 */
package com.tellenia.app.fragment.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.findNavController
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import com.tellenia.app.BackendRule
import com.tellenia.app.R
import com.tellenia.app.activity.main.MainActivity
import com.tellenia.app.appBarButton
import com.tellenia.app.asked
import com.tellenia.app.firebase.RatersFirebaseNotification
import com.tellenia.app.fragment.comments.FragmentComments
import com.tellenia.app.fragment.notification.ui.NotificationFragment
import com.tellenia.app.fragment.profile.ui.ProfileFragment
import com.tellenia.app.fragment.settings.fragments.notifications_settings.NotificationsSettingsFragment
import com.tellenia.app.item
import com.tellenia.app.list
import com.tellenia.app.screen
import com.tellenia.app.shows
import com.tellenia.app.signedIn
import com.tellenia.app.tab
import com.tellenia.app.until
import com.tellenia.app.view.SwitchButton
import com.tellenia.domain.local.LocalStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Jobs 58-60 signed in as alice, whom the stand-in's seed gives three notifications, newest first: nina liked her rating of
 * "The Long Harbour" (rating 1), frank and nina follow her.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class NotificationTest {
    /**
     * JUnit creates a new instance of the class for each test, so each test gets its own rule and
     * therefore its own server state.
     */
    @get:Rule
    val backendRule = BackendRule()

    /**
     * This is a getter, so it reads backendRule.server again at each use rather than once when the
     * test instance is built.
     */
    private val backend get() = backendRule.server

    /**
     * Gives the Robolectric shadow of the activity's NotificationManager. Its allNotifications
     * holds the notifications that have been posted and not yet cancelled.
     */
    private fun FragmentActivity.tray() = shadowOf(getSystemService(NotificationManager::class.java))

    /**
     * The result is true only if a badge exists for the notifications item and is visible. A
     * missing badge gives null, which counts as not shown.
     */
    private fun FragmentActivity.badgeShown() =
        findViewById<BottomNavigationView>(R.id.bottom_navigation).getBadge(R.id.notificationFragment)?.isVisible == true

    /** The notifications tab, once its list has alice's three rows. */
    private fun notifications(test: (FragmentActivity) -> Unit) = signedIn { activity ->
        activity.tab(R.id.notificationFragment)
        until { activity.screen(R.id.nav_host_fragment) is NotificationFragment }
        // The count of 3 matches alice's three notifications. Waiting for it means the rows are
        // bound before a test reads or taps them.
        until { activity.list(R.id.rvNotifications)().adapter?.itemCount == 3 }
        test(activity)
    }

    /** The app leaves the foreground (ProcessLifecycleOwner stops, as once its last activity stops) while [test] runs. */
    private fun inBackground(test: () -> Unit) {
        // The cast works because ProcessLifecycleOwner's lifecycle is a LifecycleRegistry, which
        // lets the test set its state directly. CREATED is the state that follows ON_STOP.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.currentState = Lifecycle.State.CREATED
        // The finally block puts the process back to RESUMED even when the test throws, so later
        // steps run in the foreground.
        try { test() } finally { process.currentState = Lifecycle.State.RESUMED }
    }

    /**
     * Each call builds a new service through Robolectric's controller and runs its onCreate before
     * returning it.
     */
    private fun messaging() = Robolectric.buildService(RatersFirebaseNotification::class.java).create().get()

    /** A push as FCM delivers it: the text's string key and argument, and the payload under "data". */
    private fun push(key: String, arg: String, data: String) = messaging().onMessageReceived(
        RemoteMessage.Builder("123456789012@fcm.googleapis.com").addData("gcm.notification.body_loc_key", key)
            .addData("gcm.notification.body_loc_args", "[\"$arg\"]").addData("data", data).build())

    /**
     * The badge is forced on and one push is posted first, so this test can show that opening the
     * tab clears both of them and marks the notices read.
     */
    @Test
    fun job58_theTabListsMyNotificationsMarksThemReadAndClearsTheBadgeAndTheTray() = signedIn { activity ->
        (activity as MainActivity).showBadge(true)
        // A type 1 payload carrying user 7, sent while the process is stopped.
        inBackground { push("Notif1", "grace", """{"type":1,"user":{"id":7}}""") }
        // Exactly one notification is in the tray at this point, so the empty tray checked at the
        // end shows that opening the tab removed it.
        assertEquals(1, activity.tray().allNotifications.size)

        activity.tab(R.id.notificationFragment)
        until { activity.screen(R.id.nav_host_fragment) is NotificationFragment }
        until { activity.list(R.id.rvNotifications)().adapter?.itemCount == 3 }
        val first = activity.item(R.id.rvNotifications, 0)
        assertTrue(shows(first, "nina liked your rating"))
        // The newest row shows its tvBadge marker, even though opening the tab marks the notices
        // read on the server.
        assertTrue(first.findViewById<View>(R.id.tvBadge).isShown)
        // Opening the tab sends updateIsRead for alice, who is user 1.
        backend.asked("/api/updateIsRead", "user_id" to "1")
        // This checks that every one of alice's notices is now read.
        assertTrue(backend.notices.filter { it.userId == 1L }.all { it.read })
        assertFalse(activity.badgeShown())
        assertTrue(activity.tray().allNotifications.isEmpty())
    }

    /**
     * Row 0 is nina's like on rating 1, which opens its comment thread. Row 1 is frank's follow,
     * and frank is user 6, which opens his profile.
     */
    @Test
    fun job58_aTapOpensTheLikedPostsThreadOrTheFollowersProfile() = notifications { activity ->
        activity.item(R.id.rvNotifications, 0).performClick()
        until { activity.screen(R.id.nav_host_fragment) is FragmentComments }
        // The thread gets isFromNotification set to true in its arguments.
        assertTrue(activity.screen(R.id.nav_host_fragment).requireArguments().getBoolean("isFromNotification"))
        backend.asked("/api/getFeedDetails", "id" to "1", "type" to "rating")

        // Popping the back stack returns to the notifications tab, whose rows are still there for
        // the second tap.
        activity.findNavController(R.id.nav_host_fragment).popBackStack()
        until { activity.screen(R.id.nav_host_fragment) is NotificationFragment }
        activity.item(R.id.rvNotifications, 1).performClick()
        until { activity.screen(R.id.nav_host_fragment) is ProfileFragment }
        backend.asked("/api/getUserProfile", "user_id" to "6")
    }

    @Test
    fun job58_withoutNotificationsTheEmptyMessageShows() = signedIn { activity ->
        backend.notices.clear()
        // The notices were cleared before the tab opened, so its fetch returns nothing and
        // tvEmptyMessage must appear.
        activity.tab(R.id.notificationFragment)
        until { activity.screen(R.id.nav_host_fragment) is NotificationFragment }
        until { activity.screen(R.id.nav_host_fragment).requireView().findViewById<View>(R.id.tvEmptyMessage).isShown }
    }

    @Test
    fun job59_aPushPostsItsNotificationAndTheBadgeAndItsTapOpensTheThread() = signedIn { activity ->
        inBackground { push("Notif4", "nina", """{"type":4,"feed":{"id":1,"type":"rating"}}""") }
        // single() fails if the push posted no notification or more than one.
        val posted = activity.tray().allNotifications.single()
        assertEquals("nina commented on your rating", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        until { activity.badgeShown() }

        // The notification's content PendingIntent keeps the Intent it wraps. Passing that Intent
        // to onNewIntent of the running activity acts as a tap on the notification.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, shadowOf(posted.contentIntent).savedIntent)
        until { activity.screen(R.id.nav_host_fragment) is FragmentComments }
        // The thread is loaded with the feed id 1 and the type "rating" taken from the push
        // payload.
        backend.asked("/api/getFeedDetails", "id" to "1", "type" to "rating")
    }

    /** Opening the app from a push (SplashActivity hands on "data" with "push"): types 1-2 the profile, 3-7 the thread, others the list. */
    @Test
    fun job59_anOpenedPushGoesToTheProfileTheThreadOrTheListByItsType() = signedIn { activity ->
        fun open(data: String) = InstrumentationRegistry.getInstrumentation()
            .callActivityOnNewIntent(activity, Intent(activity, MainActivity::class.java).putExtra("push", "push").putExtra("data", data))
        // Type 2 opens the profile, and the user id 6 from the payload arrives as the "id"
        // argument.
        open("""{"type":2,"user":{"id":6}}""")
        until { activity.screen(R.id.nav_host_fragment) is ProfileFragment }
        assertEquals(6L, activity.screen(R.id.nav_host_fragment).requireArguments().getLong("id"))
        // Type 7 opens the thread, fetched with the feed's id 201 and its type "discussion".
        open("""{"type":7,"feed":{"id":201,"type":"discussion"}}""")
        until { activity.screen(R.id.nav_host_fragment) is FragmentComments }
        backend.asked("/api/getFeedDetails", "id" to "201", "type" to "discussion")
        // Type 9 lies outside 1 to 7, so it falls back to the notifications list.
        open("""{"type":9}""")
        until { activity.screen(R.id.nav_host_fragment) is NotificationFragment }
    }

    @Test
    fun job59_aNewTokenGoesToTheServer() = signedIn {
        // The new token is passed to a fresh service instance.
        messaging().onNewToken("fcm-token-2")
        // The token is sent to /user together with alice's user_id 1.
        backend.asked("/user", "user_id" to "1", "device_token" to "fcm-token-2")
    }

    @Test
    fun aPushWhileNotificationsAreDisabledPostsNothing() = signedIn { activity ->
        activity.tray().setNotificationsEnabled(false)
        inBackground { push("Notif1", "grace", """{"type":1,"user":{"id":7}}""") }
        // Running the main looper's queued tasks means anything the push scheduled has run before
        // the absence of a notification is asserted.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.tray().allNotifications.isEmpty())
        // With notifications disabled, the badge stays off as well.
        assertFalse(activity.badgeShown())
    }

    @Test
    fun aPushWhoseTextKeyNamesNoStringShowsNoNotificationButStillTheBadge() = signedIn { activity ->
        inBackground { push("NotifNew", "grace", """{"type":1,"user":{"id":7}}""") }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.tray().allNotifications.isEmpty())
        // Even so, the badge is still shown, although nothing was posted.
        assertTrue(activity.badgeShown())
    }

    @Test
    fun job60_theNotificationSettingsSwitchIsSavedLocallyAndOnTheServer() = signedIn { activity ->
        val localStorage = KoinContextHandler.get().get<LocalStorage>()
        // Setting the flag to true first means the switch starts out checked, so unchecking it is
        // a real change.
        localStorage.allowNotifications = true
        activity.findNavController(R.id.nav_host_fragment).navigate(R.id.notificationsSettingsFragment)
        until { activity.screen(R.id.nav_host_fragment) is NotificationsSettingsFragment }
        val switch = activity.screen(R.id.nav_host_fragment).requireView().findViewById<SwitchButton>(R.id.pushNotificationsSwitch)
        assertTrue(switch.isChecked)
        switch.isChecked = false
        // Tapping toolbar_save submits the setting.
        activity.appBarButton(R.id.toolbar_save)
        // Turning the switch off is sent to the server as notification_on "0" for user 1.
        backend.asked("/api/updateUser", "user_id" to "1", "notification_on" to "0")
        // The same value is also written to LocalStorage.
        assertFalse(localStorage.allowNotifications)
    }
}
