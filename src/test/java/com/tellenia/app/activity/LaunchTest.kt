/*
 * Launches SplashActivity under Robolectric and checks which start the app takes from the state
 * held in LocalStorage: the preboarding slides on a fresh install, the login screen once they have
 * been seen, and MainActivity for a signed-in user. The slides are Views, driven by clicks and
 * main-looper idling, while the login choices are Compose nodes read through an empty compose
 * rule. The last test signs in through the login use case before launching, so the splash has a
 * real token to refresh.
 */
package com.tellenia.app.activity

import android.content.Context
import android.widget.Button
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.tellenia.app.activity.main.MainActivity
import com.tellenia.app.activity.splash.SplashActivity
import com.tellenia.app.BackendRule
import com.tellenia.app.R
import com.tellenia.app.until
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.usecase.auth.LoginWithEmailUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.runner.RunWith
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.Shadows.shadowOf

/** Jobs 1 and 2: the launcher screen, the preboarding slides and the way to the login screen. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    /**
     * An empty rule launches no activity; the tests start SplashActivity themselves and still
     * query the Compose login screen it navigates to.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val backendRule = BackendRule()

    private val backend get() = backendRule.server
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * Looked up in the current Koin container on every access, because TestApp stops any container
     * left over before each application starts, so an instance kept from an earlier test would
     * belong to a stopped container.
     */
    private val localStorage get() = KoinContextHandler.get().get<LocalStorage>()


    /**
     * Null when the nav graph has no current destination yet.
     */
    private fun destination(activity: SplashActivity) =
        activity.findNavController(R.id.nav_host_fragment).currentDestination?.id

    private fun assertLoginChoicesShown() {
        for (choice in listOf(R.string.Login_Facebook, R.string.Login_Google, R.string.Login_Email, R.string.Login_CreateAccount)) {
            compose.onNodeWithText(context.getString(choice)).assertExists()
        }
    }

    @Test
    fun freshInstallShowsTheSlidesAndNextThenStartOpensLogin() {
        ActivityScenario.launch(SplashActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                assertEquals(R.id.preboardingFragment, destination(activity))
                val pager = activity.findViewById<ViewPager2>(R.id.preboardingViewPager)
                val next = activity.findViewById<Button>(R.id.cvNext)
                // Four slides, so three Next taps move the pager from page 0 to page 3, the last;
                // idling after each tap lets the posted page change run.
                assertEquals(4, pager.adapter!!.itemCount)
                repeat(3) { next.performClick(); ShadowLooper.idleMainLooper() }
                assertEquals(3, pager.currentItem)
                // On the last page the button reads Start, and the flag is still unset, which
                // shows that only the final tap records it.
                assertEquals(context.getString(R.string.Action_Start), next.text)
                assertFalse(localStorage.isPreboardingShown)
                next.performClick()
                ShadowLooper.idleMainLooper()
                assertTrue(localStorage.isPreboardingShown)
                assertEquals(R.id.loginFragment, destination(activity))
            }
            assertLoginChoicesShown()
        }
    }

    @Test
    fun skipMarksPreboardingShownAndASecondLaunchGoesStraightToLogin() {
        ActivityScenario.launch(SplashActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                activity.findViewById<Button>(R.id.cvSkip).performClick()
                ShadowLooper.idleMainLooper()
                assertTrue(localStorage.isPreboardingShown)
                assertEquals(R.id.loginFragment, destination(activity))
            }
        }
        // The second launch in the same test sees the flag that Skip stored, so the splash goes
        // straight to login.
        ActivityScenario.launch(SplashActivity::class.java).use { scenario ->
            scenario.onActivity { activity -> assertEquals(R.id.loginFragment, destination(activity)) }
            assertLoginChoicesShown()
        }
    }

    @Test
    fun signedInLaunchRefreshesTheTokenAndStartsMain() {
        val login = KoinContextHandler.get().get<LoginWithEmailUseCase>()
        // A token issued by the backend for this account; 1L is the id the e-mail login test also
        // asserts for it.
        val token = runBlocking { login(LoginWithEmailUseCase.Params("alice@example.com", "alicepass1")) }.getOrThrow().authToken
        localStorage.authToken = token
        localStorage.userId = 1L
        localStorage.isSignedUser = true
        // setup() runs the lifecycle synchronously, but the token refresh finishes later, so until
        // idles the looper until the splash has started its next activity.
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        until { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        assertTrue(activity.isFinishing)
        // A different, non-empty token shows that the splash refreshed it rather than keeping the
        // stored one.
        assertNotEquals(token, localStorage.authToken)
        assertTrue(localStorage.authToken!!.isNotEmpty())
    }
}
