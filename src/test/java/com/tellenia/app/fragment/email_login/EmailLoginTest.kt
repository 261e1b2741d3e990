package com.tellenia.app.fragment.email_login

import android.app.Activity
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.SemanticsMatcher
import com.google.firebase.messaging.FirebaseMessaging
import com.tellenia.app.activity.onboarding.OnboardingActivity
import com.tellenia.app.asked
import com.tellenia.app.fragment.login.SignInScreenTest
import com.tellenia.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.junit.Test
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 5 and 6: e-mail login from the login screen's e-mail button, and the code step for an unverified user. */
@RunWith(RobolectricTestRunner::class)
class EmailLoginTest : SignInScreenTest() {
    /** The app from its launcher (login screen), then its e-mail button. */
    private fun launchEmailLogin(test: (Activity) -> Unit) = launchLogin { activity ->
        tap(R.string.Login_Email)
        compose.onNodeWithText(context.getString(R.string.Email_TitleLabel).uppercase()).assertExists()
        test(activity)
    }

    /** The e-mail field, found by its placeholder while empty, else by what was typed. */
    private fun emailField(shown: String = text(R.string.email_placeholder)) =
        compose.onNode(hasSetTextAction() and hasText(shown) and !isPassword)

    private val isPassword = SemanticsMatcher.keyIsDefined(SemanticsProperties.Password)

    private fun passwordField() = compose.onNode(hasSetTextAction() and isPassword)

    private fun signIn(email: String, password: String) {
        emailField().performTextInput(email)
        passwordField().performTextInput(password)
        tap(R.string.Login_Label_SignIn)
    }

    /** The device holds the FCM token [token], saved in the Messaging SDK's own token store as when Play services issue one (none here). */
    private fun deviceHasFcmToken(token: String) {
        val store = FirebaseMessaging::class.java.getDeclaredMethod("getStore", Context::class.java).apply { isAccessible = true }
            .invoke(null, context)
        @Suppress("DEPRECATION")
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
        store.javaClass.getDeclaredMethod("saveToken", String::class.java, String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(store, "", context.getString(R.string.gcm_defaultSenderId), token, version)
    }

    /** Waits until a node with this text shows (a message may still be fading in or out elsewhere). */
    private fun shows(id: Int) = shows(text(id))

    /** The explanatory sheet that slides up over the code step (past the screen's half: its OK is below the edge); Back closes it. */
    private fun closeSheet(activity: Activity) {
        until { compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.Dismiss)).fetchSemanticsNodes().isNotEmpty() }
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        compose.waitForIdle()
    }

    @Test
    fun job5_emailAndPasswordSignInStoresTheUserAndStartsOnboarding() = launchEmailLogin { activity ->
        deviceHasFcmToken("fcm-token-1")
        signIn("alice@example.com", "alicepass1")

        // Always onboarding after an e-mail login, even for alice, who finished it.
        assertEquals(OnboardingActivity::class.java.name, routedTo(activity))
        assertTrue(activity.isFinishing)
        assertTrue(localStorage.isSignedUser)
        assertFalse(localStorage.isNeedToVerifyEmail)
        assertEquals(1L, localStorage.userId)
        assertEquals("alice@example.com", localStorage.user?.email)
        assertEquals(1L, backend.tokens[localStorage.authToken])
        // Job 59: each login sends the device's FCM token.
        backend.asked("/user", "user_id" to "1", "device_token" to "fcm-token-1")
    }

    @Test
    fun job6_unverifiedUserConfirmsTheEmailedCodeAndStartsOnboarding() = launchEmailLogin { activity ->
        signIn("carol@example.com", "carolpass1")

        // The code step, with the code the app asked the backend to e-mail.
        until { backend.codeFor("carol@example.com") != null }
        compose.onNodeWithText(text(R.string.SignUp_Verify_Email_Title).uppercase()).assertExists()
        assertTrue(localStorage.isNeedToVerifyEmail)
        assertFalse(localStorage.isSignedUser)
        assertNull(shadowOf(activity).peekNextStartedActivity())
        closeSheet(activity)
        compose.onNode(hasSetTextAction()).performTextInput(backend.codeFor("carol@example.com")!!)
        tap(R.string.Password_Confirm)

        assertEquals(OnboardingActivity::class.java.name, routedTo(activity))
        assertTrue(localStorage.isSignedUser)
        assertFalse(localStorage.isNeedToVerifyEmail)
        assertEquals("carol@example.com", localStorage.user?.email)
        assertTrue(backend.users[3L]!!.emailVerified)
    }

    /** The rules of the e-mail login, code and password-reset screens: each shows its message and sends nothing. */
    @Test
    fun badEmailShortOrEmptyPasswordEmptyCodeAndMismatchedConfirmationShowTheirMessageAndSendNothing() = launchEmailLogin { activity ->
        // E-mail login: a bad e-mail, then a password of 3 characters, then none; no token is issued.
        signIn("alice@example", "alicepass1")
        shows(R.string.SignUp_Error_EmailInvalid)
        emailField("alice@example").performTextReplacement("alice@example.com")
        passwordField().performTextReplacement("abc")
        tap(R.string.Login_Label_SignIn)
        shows(R.string.SignUp_Error_FieldRequired)
        passwordField().performTextReplacement("")
        tap(R.string.Login_Label_SignIn)
        shows(R.string.SignUp_Error_FieldRequired)
        compose.waitForIdle()
        assertTrue(backend.tokens.isEmpty())
        assertNull(localStorage.authToken)

        // The code step with no code typed (the app shows AuthException.ConfirmPasswordIncorrect's text):
        // carol stays unverified and her code unused.
        passwordField().performTextInput("carolpass1")
        emailField("alice@example.com").performTextReplacement("carol@example.com")
        tap(R.string.Login_Label_SignIn)
        until { backend.codeFor("carol@example.com") != null }
        val code = backend.codeFor("carol@example.com")
        closeSheet(activity)
        tap(R.string.Password_Confirm)
        shows(R.string.SignUp_Error_ConfirmPasswordNotMatch)
        compose.waitForIdle()
        assertFalse(backend.users[3L]!!.emailVerified)
        assertEquals(code, backend.codeFor("carol@example.com"))
        assertFalse(localStorage.isSignedUser)

        // Password reset, from the login form: a bad e-mail, an empty code, then a mismatched confirmation.
        tap(R.string.Password_Change_Email)
        tap(R.string.SignUp_Forgot_Password)
        emailField().performTextInput("carol@example")
        tap(R.string.Password_Send_Email)
        shows(R.string.SignUp_EmailInvalid)
        emailField("carol@example").performTextReplacement("carol@example.com")
        tap(R.string.Password_Send_Email)
        shows(text(R.string.Password_Reset_Title).uppercase())
        tap(R.string.Password_Confirm)
        shows(R.string.SignUp_Error_ConfirmPasswordNotMatch)
        compose.onNodeWithText(text(R.string.Password_Reset_Title).uppercase()).assertExists()
        compose.onNode(hasSetTextAction()).performTextInput(backend.codeFor("carol@example.com")!!)
        tap(R.string.Password_Confirm)
        shows(R.string.Password_Create_Hint)
        compose.onNode(hasSetTextAction() and hasText(text(R.string.Password_Create_Hint))).performTextInput("carolpass2")
        compose.onNode(hasSetTextAction() and hasText(text(R.string.Password_Confirm_Hint))).performTextInput("carolpass3")
        tap(R.string.SignUp_Action_Continue)
        shows(R.string.SignUp_Error_ConfirmPasswordNotMatch)
        compose.waitForIdle()
        assertEquals("carolpass1", backend.users[3L]!!.password)
        assertNull(shadowOf(activity).peekNextStartedActivity())
    }
}
