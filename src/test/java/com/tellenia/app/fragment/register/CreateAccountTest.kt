package com.tellenia.app.fragment.register

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.SemanticsMatcher
import androidx.fragment.app.FragmentActivity
import com.tellenia.app.activity.onboarding.OnboardingActivity
import com.tellenia.app.fragment.login.SignInScreenTest
import com.tellenia.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Jobs 7 and 8 (one test: the code step continues on the same screen), and the rules of the create-account
 * form, reached from the login screen's "Create account" button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's height, so the code step's sheet fits when it slides up
class CreateAccountTest : SignInScreenTest() {
    /** The app from its launcher (login screen), then its "Create account" button. */
    private fun launchRegister(test: (Activity) -> Unit) = launchLogin { activity ->
        tap(R.string.Login_CreateAccount)
        compose.onNodeWithText(text(R.string.SignUp_Create_Account).uppercase()).assertExists()
        test(activity)
    }

    private val isPassword = SemanticsMatcher.keyIsDefined(SemanticsProperties.Password)

    /** A text field, found by its placeholder while empty, else by what was typed. */
    private fun field(shown: String) = compose.onNode(hasSetTextAction() and hasText(shown) and !isPassword)

    /** The password field (0) or its confirmation (1). */
    private fun password(index: Int) = compose.onAllNodes(hasSetTextAction() and isPassword)[index]

    /** The live username check's last answer, as the screen's view model holds it. */
    private fun usernameCheckPassed(activity: Activity): Boolean {
        val host = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val screen = host.childFragmentManager.fragments.filterIsInstance<CreateAccountFragment>().single()
        return screen.viewModel.state.value.let { it.isUsernameCheckPassed && !it.isValidationProcessing }
    }

    @Test
    fun job7and8_registersTheAccountThenItsEmailedCodeSignsInAndStartsOnboarding() = launchRegister { activity ->
        field(text(R.string.email_placeholder)).performTextInput("dave@example.com")
        // Each keystroke asks the backend whether the name is free; the last answer counts.
        field(text(R.string.SignUp_Username_PlaceHolder)).performTextInput("dav")
        field("dav").performTextInput("e")
        field(text(R.string.SignUp_Name_PlaceHolder)).performTextInput("Dave Miller")
        password(0).performTextInput("davepass1")
        password(1).performTextInput("davepass1")
        tickTerms()
        until { usernameCheckPassed(activity) }
        tap(R.string.Login_CreateAccount)

        // Registered, and the code step asks for the code e-mailed to the new address.
        until { backend.codeFor("dave@example.com") != null }
        val dave = backend.users.values.single { it.email == "dave@example.com" }
        assertEquals("dave", dave.username)
        assertEquals("Dave" to "Miller", dave.firstName to dave.lastName)
        assertEquals(dave.id, backend.tokens[localStorage.authToken])
        assertFalse(localStorage.isSignedUser)
        shows(text(R.string.SignUp_Verify_Email_Title).uppercase())
        // The explanatory sheet slides up over the step (its content is composed, off screen, before); OK closes it.
        val ok = compose.onNodeWithText(text(R.string.Alert_OK))
        until { ok.isDisplayed() }
        ok.performClick()
        until { !ok.isDisplayed() }
        compose.onNode(hasSetTextAction()).performTextInput(backend.codeFor("dave@example.com")!!)
        tap(R.string.Password_Confirm)

        until { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(OnboardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
        assertTrue(dave.emailVerified)
        assertTrue(localStorage.isSignedUser)
        assertEquals(dave.id, localStorage.userId)
        assertEquals("dave@example.com", localStorage.user?.email)
    }

    /** Each rule in its order, from a form that breaks them all: each shows its message and sends nothing. */
    @Test
    fun untickedTermsBadEmailTakenUsernameShortPasswordAndMismatchedConfirmationShowTheirMessageAndSendNothing() =
        launchRegister { activity ->
            field(text(R.string.email_placeholder)).performTextInput("dave@example")
            field(text(R.string.SignUp_Username_PlaceHolder)).performTextInput("alice")
            shows("The username has already been taken.")
            password(0).performTextInput("dave1")
            password(1).performTextInput("dave2")

            // The button checks the terms box itself before anything else.
            tap(R.string.Login_CreateAccount)
            compose.waitForIdle()
            assertEquals(text(R.string.Login_AlertTerms), ShadowToast.getTextOfLatestToast())
            tickTerms()
            tap(R.string.Login_CreateAccount)
            shows(text(R.string.SignUp_EmailInvalid))
            field("dave@example").performTextReplacement("dave@example.com")
            tap(R.string.Login_CreateAccount)
            shows(text(R.string.SignUp_Error_FieldRequired))
            field("alice").performTextReplacement("dave")
            until { usernameCheckPassed(activity) }
            tap(R.string.Login_CreateAccount)
            shows(text(R.string.Password_Instructions))
            password(0).performTextReplacement("davepass1")
            tap(R.string.Login_CreateAccount)
            shows(text(R.string.SignUp_Error_ConfirmPasswordNotMatch))
            compose.waitForIdle()

            assertTrue(backend.users.values.none { it.email == "dave@example.com" || it.username == "dave" })
            assertTrue(backend.tokens.isEmpty())
            assertNull(localStorage.authToken)
            assertNull(shadowOf(activity).peekNextStartedActivity())
        }
}
