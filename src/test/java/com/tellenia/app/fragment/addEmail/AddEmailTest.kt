package com.tellenia.app.fragment.addEmail

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment as FacebookLoginFragment
import com.tellenia.app.activity.main.MainActivity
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

/** Job 10: a Facebook sign-in whose account shares no e-mail leads to adding and verifying one. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's height, so the code step's sheet fits when it slides up
class AddEmailTest : SignInScreenTest() {
    /** On the login screen: the terms ticked, Facebook tapped, and the token Facebook's activity hands back. */
    private fun signInWithFacebook(activity: Activity, token: String) {
        compose.onNodeWithContentDescription("checkbox").performScrollTo().performClick()
        tap(R.string.Login_Facebook)
        val login = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).nextStartedActivity // the same start, off the plain list too
        val request = login.getBundleExtra(FacebookLoginFragment.REQUEST_KEY)!!
            .getParcelable<LoginClient.Request>(FacebookLoginFragment.EXTRA_REQUEST)!!
        val accessToken = AccessToken(token, text(R.string.facebook_app_id), "10150000000000009",
            request.permissions, null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
        val result = Intent().putExtra(FacebookLoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, accessToken))
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, result)
    }

    @Test
    fun job10_socialUserWithoutAnEmailAddsAndVerifiesOneAndStartsMain() =
        launchLogin { activity ->
            // A Facebook account the backend has not seen, sharing no e-mail: a new user who must add one.
            signInWithFacebook(activity, "fb-token-erin")
            shows(text(R.string.Password_Add_Your_Email).uppercase())
            val erin = backend.users[backend.tokens[localStorage.authToken]]!!
            assertEquals("", erin.email)
            assertEquals(erin.id, localStorage.userId)
            assertTrue(localStorage.isNeedToVerifyEmail)
            assertFalse(localStorage.isSignedUser)

            // A bad e-mail shows its message and asks for no code; the good one gets its code.
            compose.onNode(hasSetTextAction()).performTextInput("erin.example.com")
            tap(R.string.Password_Confirm)
            shows(text(R.string.SignUp_Error_EmailInvalid))
            compose.waitForIdle()
            assertTrue(backend.pendingEmails.isEmpty())
            compose.onNode(hasSetTextAction()).performTextReplacement("erin@example.com")
            tap(R.string.Password_Confirm)
            until { backend.codeFor("erin@example.com") != null }
            shows(text(R.string.SignUp_Verify_Email_Title).uppercase())
            // The explanatory sheet slides up over the code step; OK closes it.
            val ok = compose.onNodeWithText(text(R.string.Alert_OK))
            until { ok.isDisplayed() }
            ok.performClick()
            until { !ok.isDisplayed() }
            compose.onNode(hasSetTextAction()).performTextInput(backend.codeFor("erin@example.com")!!)
            tap(R.string.Password_Confirm)

            until { shadowOf(activity).peekNextStartedActivity() != null }
            assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
            assertTrue(activity.isFinishing)
            assertFalse(localStorage.isNeedToVerifyEmail)
            assertTrue(localStorage.isSignedUser)
            assertEquals("erin@example.com", erin.email)
            assertTrue(erin.emailVerified)
            assertNull(backend.codeFor("erin@example.com"))
        }
}
