/*
 * Robolectric tests of the password-reset flow on Compose screens, built on SignInScreenTest's
 * launcher start, text taps and polling waits. toNewPasswordStep walks from the login choices
 * through the e-mail and code steps, using the code the server issued for the address;
 * saveNewPassword then fills both password fields. The tests check the server's stored password,
 * the navigation destination and the sign-in routing, or the message shown when the e-mail or the
 * code is rejected.
 */
package com.tellenia.app.fragment.forgotPassword

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.SemanticsMatcher
import androidx.navigation.findNavController
import com.tellenia.app.activity.onboarding.OnboardingActivity
import com.tellenia.app.fragment.login.SignInScreenTest
import com.tellenia.app.R
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.junit.Test
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 9: a forgotten password reset from the e-mail login screen's link; the new password then signs in. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest : SignInScreenTest() {
    /** A text field found by its placeholder. */
    private fun field(placeholder: Int) = compose.onNode(hasSetTextAction() and hasText(text(placeholder)))

    /** From the login choices to the new-password step, with alice's e-mail and the code mailed to her. */
    private fun toNewPasswordStep() {
        // Goes to e-mail login first; the forgot link lives on that screen.
        tap(R.string.Login_Email)
        tap(R.string.SignUp_Forgot_Password)

        // field matches a node that accepts text and shows this placeholder, which picks out one
        // input among several.
        field(R.string.email_placeholder).performTextInput("alice@example.com")
        tap(R.string.Password_Send_Email)
        // Upper-cased because hasText compares the whole text exactly, and the title is shown in
        // capitals.
        shows(text(R.string.Password_Reset_Title).uppercase())
        compose.onNodeWithText(context.getString(R.string.Password_Mail_Sent, "alice@example.com")).assertExists()
        // At this step the code box is the only editable node, so the bare hasSetTextAction match
        // is unique; the code is read from the server's record for the address.
        compose.onNode(hasSetTextAction()).performTextInput(backend.codeFor("alice@example.com")!!)
        tap(R.string.Password_Confirm)
        shows(text(R.string.Password_Create_Hint))
    }

    /** Types [password] in both fields of the new-password step and saves it. */
    private fun saveNewPassword(password: String) {
        field(R.string.Password_Create_Hint).performTextInput(password)
        field(R.string.Password_Confirm_Hint).performTextInput(password)
        // Both fields get the same value; Continue sends it with the code entered earlier.
        tap(R.string.SignUp_Action_Continue)
    }

    @Test
    fun job9_emailCodeAndNewPasswordResetThePasswordAndItSignsIn() {
        launchLogin { activity ->
            toNewPasswordStep()
            saveNewPassword("alicepass2")

            // Back on the e-mail login screen, where the new password signs in.
            shows(text(R.string.Email_TitleLabel).uppercase())
            // A successful save returns to the e-mail login destination.
            assertEquals(R.id.emailLoginFragment, activity.findNavController(R.id.nav_host_fragment).currentDestination?.id)
            // The server now holds the new password for user 1.
            assertEquals("alicepass2", backend.users[1L]!!.password)
            field(R.string.email_placeholder).performTextInput("alice@example.com")
            // The email field also accepts text, so the Password semantics key is what singles out
            // the password field.
            compose.onNode(hasSetTextAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.Password))
                .performTextInput("alicepass2")
            tap(R.string.Login_Label_SignIn)
            // The sign-in result starts the next activity from the main looper, so the test polls
            // for it before reading it.
            until { shadowOf(activity).peekNextStartedActivity() != null }
            assertEquals(OnboardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
            assertEquals(1L, localStorage.userId)
        }
    }

    @Test
    fun aCodeThatExpiresBeforeTheNewPasswordIsSavedShowsItsMessage() {
        launchLogin {
            toNewPasswordStep()
            // Dropping every issued code after the code step means saving the password is
            // rejected.
            backend.codes.clear()
            saveNewPassword("alicepass2")
            shows("This password reset code is invalid.")
        }
    }

    @Test
    fun unknownEmailThenWrongCodeShowTheirMessages() {
        launchLogin {
            tap(R.string.Login_Email)
            tap(R.string.SignUp_Forgot_Password)

            field(R.string.email_placeholder).performTextInput("nobody@example.com")
            tap(R.string.Password_Send_Email)
            // An address the server does not know is rejected with the invalid-email text.
            shows(text(R.string.SignUp_EmailInvalid))

            // Replaces the rejected address in the same field instead of appending to it.
            compose.onNode(hasSetTextAction()).performTextReplacement("alice@example.com")
            tap(R.string.Password_Send_Email)
            shows(text(R.string.Password_Reset_Title).uppercase())
            // Any other six-digit value is a wrong code; for example "000123" becomes "000124",
            // and "999999" wraps to 0, which %06d pads to "000000".
            val wrongCode = "%06d".format((backend.codeFor("alice@example.com")!!.toInt() + 1) % 1_000_000)
            compose.onNode(hasSetTextAction()).performTextInput(wrongCode)
            tap(R.string.Password_Confirm)
            shows("This password reset code is invalid.")
        }
    }
}
