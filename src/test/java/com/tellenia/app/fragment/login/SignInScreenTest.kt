package com.tellenia.app.fragment.login

import android.app.Activity
import android.content.Context
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.tellenia.app.BackendRule
import com.tellenia.app.activity.splash.SplashActivity
import com.tellenia.domain.local.LocalStorage
import org.junit.Before
import org.junit.Rule
import org.koin.core.context.KoinContextHandler
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The sign-in screens' tests start where a user does: the launcher, which opens the login screen once the
 * slides were seen, against the backend stand-in; with the Compose helpers they share.
 */
abstract class SignInScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val backendRule = BackendRule()

    protected val backend get() = backendRule.server
    protected val context: Context get() = ApplicationProvider.getApplicationContext()
    protected val localStorage get() = KoinContextHandler.get().get<LocalStorage>()

    @Before
    fun slidesSeen() {
        localStorage.isPreboardingShown = true
    }

    /** The app from its launcher, which goes straight to the login screen. */
    protected fun launchLogin(test: (Activity) -> Unit) = ActivityScenario.launch(SplashActivity::class.java).use { scenario ->
        var activity: Activity? = null
        scenario.onActivity { activity = it }
        test(activity!!)
    }

    protected fun text(id: Int) = context.getString(id)

    /** Taps the node with this text, scrolling to it first where the screen scrolls. */
    protected fun tap(id: Int) = compose.onNodeWithText(text(id)).apply { runCatching { performScrollTo() } }.performClick()

    protected fun tickTerms() = compose.onNodeWithContentDescription("checkbox").performScrollTo().performClick()

    /** Waits for [condition], running what the main looper has queued (LiveData posts, the started activity). */
    protected fun until(condition: () -> Boolean) = compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); condition() }

    /** Waits until a node with this text shows (a message may still be fading in or out elsewhere). */
    protected fun shows(text: String) = until { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /** The activity the screen started, once it has. */
    protected fun routedTo(activity: Activity): String? {
        until { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity.component?.className
    }
}
