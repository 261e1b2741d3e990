package com.tellenia.app.fragment.forgotPassword

import android.app.Activity
import android.content.Context
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.SemanticsMatcher
import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.tellenia.app.activity.onboarding.OnboardingActivity
import com.tellenia.app.activity.splash.SplashActivity
import com.tellenia.app.BackendRule
import com.tellenia.app.R
import com.tellenia.domain.local.LocalStorage
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.runner.RunWith
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.Shadows.shadowOf

/** Job 9: a forgotten password reset from the e-mail login screen's link; the new password then signs in. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule

    val backendRule = BackendRule()

    private val backend get() = backendRule.server
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private val localStorage get() = KoinContextHandler.get().get<LocalStorage>()

    @Before
    fun setUp() {
        localStorage.isPreboardingShown = true
    }

    private fun text(id: Int) = context.getString(id)

    /** Taps the node with this text, scrolling to it first where the screen scrolls. */
    private fun tap(id: Int) = compose.onNodeWithText(text(id)).apply { runCatching { performScrollTo() } }.performClick()

    /** Waits for [condition], running what the main looper has queued (LiveData posts, the started activity). */
    private fun until(condition: () -> Boolean) = compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); condition() }

    /** A text field found by its placeholder. */
    private fun field(placeholder: Int) = compose.onNode(hasSetTextAction() and hasText(text(placeholder)))

    private fun shows(text: String) = until { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun job9_emailCodeAndNewPasswordResetThePasswordAndItSignsIn() {
        ActivityScenario.launch(SplashActivity::class.java).use { scenario ->
            var activity: Activity? = null
            scenario.onActivity { activity = it }
            tap(R.string.Login_Email)
            tap(R.string.SignUp_Forgot_Password)

            field(R.string.email_placeholder).performTextInput("alice@example.com")
            tap(R.string.Password_Send_Email)
            shows(text(R.string.Password_Reset_Title).uppercase())
            compose.onNodeWithText(context.getString(R.string.Password_Mail_Sent, "alice@example.com")).assertExists()
            compose.onNode(hasSetTextAction()).performTextInput(backend.codeFor("alice@example.com")!!)
            tap(R.string.Password_Confirm)
            shows(text(R.string.Password_Create_Hint))
            field(R.string.Password_Create_Hint).performTextInput("alicepass2")
            field(R.string.Password_Confirm_Hint).performTextInput("alicepass2")
            tap(R.string.SignUp_Action_Continue)

            // Back on the e-mail login screen, where the new password signs in.
            shows(text(R.string.Email_TitleLabel).uppercase())
            scenario.onActivity {
                assertEquals(R.id.emailLoginFragment, it.findNavController(R.id.nav_host_fragment).currentDestination?.id)
            }
            assertEquals("alicepass2", backend.users[1L]!!.password)
            field(R.string.email_placeholder).performTextInput("alice@example.com")
            compose.onNode(hasSetTextAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.Password))
                .performTextInput("alicepass2")
            tap(R.string.Login_Label_SignIn)
            until { shadowOf(activity!!).peekNextStartedActivity() != null }
            assertEquals(OnboardingActivity::class.java.name, shadowOf(activity!!).nextStartedActivity.component?.className)
            assertEquals(1L, localStorage.userId)
        }
    }
}
