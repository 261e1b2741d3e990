package com.tellenia.app.fragment.login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.click
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookActivity
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment as FacebookLoginFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.common.api.Scope
import com.tellenia.app.activity.main.MainActivity
import com.tellenia.app.activity.onboarding.OnboardingActivity
import com.tellenia.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Jobs 3, 4 and 11 on the login screen. Under Robolectric no account service answers, so each sign-in is
 * taken up where the SDK hands the app its token: the result the SDK's own sign-in activity returns.
 */
@RunWith(RobolectricTestRunner::class)
class SocialLoginTest : SignInScreenTest() {
    /** The SDK's sign-in activity the button started for a result (taken off both lists of started activities). */
    private fun signInStarted(activity: Activity): Intent {
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertSame(started, shadowOf(activity).nextStartedActivity)
        return started
    }

    /** The activity the fragment routed to once the sign-in was stored (the routing runs on the main looper). */
    @Test
    fun facebookTokenSignsInAndAUserWhoFinishedOnboardingGoesToMain() = launchLogin { activity ->
        tickTerms()
        tap(R.string.Login_Facebook)
        val login = signInStarted(activity)
        assertEquals(FacebookActivity::class.java.name, login.component?.className)
        // What FacebookActivity returns once Facebook accepted: the request it was started with and the access token.
        val request = login.getBundleExtra(FacebookLoginFragment.REQUEST_KEY)!!
            .getParcelable<LoginClient.Request>(FacebookLoginFragment.EXTRA_REQUEST)!!
        val token = AccessToken("fb-token-alice", context.getString(R.string.facebook_app_id), "10150000000000001",
            request.permissions, null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
        val result = Intent().putExtra(FacebookLoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token))
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, result)

        assertEquals(MainActivity::class.java.name, routedTo(activity))
        assertTrue(activity.isFinishing)
        assertEquals(1L, localStorage.userId)
        assertEquals("alice@example.com", localStorage.user?.email)
        assertTrue(localStorage.isSignedUser)
        assertFalse(localStorage.isNeedToVerifyEmail)
        assertTrue(localStorage.isOnboardingShown)
        assertEquals("10150000000000001", backend.users[1L]!!.fbId)
        assertEquals(1L, backend.tokens[localStorage.authToken])
    }

    @Test
    fun googleIdTokenSignsUpANewUserWhoGoesToOnboarding() = launchLogin { activity ->
        tickTerms()
        tap(R.string.Login_Google)
        val signIn = signInStarted(activity)
        assertEquals(SignInHubActivity::class.java.name, signIn.component?.className)
        // What SignInHubActivity returns once Google accepted: the account with its ID token. zaa is the SDK's own
        // factory (id, idToken, email, name, given and family name, photo, expiry, obfuscated id, granted scopes).
        val account = GoogleSignInAccount.zaa("109000000000000000001", "google-token-dave", "dave@example.com",
            "Dave Miller", "Dave", "Miller", null, System.currentTimeMillis() / 1000 + 3600, "109000000000000000001",
            setOf(Scope("email"), Scope("profile")))
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))

        assertEquals(OnboardingActivity::class.java.name, routedTo(activity))
        assertTrue(activity.isFinishing)
        val dave = backend.users.values.single { it.email == "dave@example.com" }
        assertEquals("109000000000000000001", dave.googleId)
        assertEquals(dave.id, localStorage.userId)
        assertEquals("dave", localStorage.user?.username)
        assertTrue(localStorage.isSignedUser)
        assertFalse(localStorage.isNeedToVerifyEmail)
        assertFalse(localStorage.isOnboardingShown)
        assertEquals(dave.id, backend.tokens[localStorage.authToken])
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text measuring, so a tap lands on the link's words
    fun termsAndPrivacyLinksOpenTheirPages() = launchLogin { activity ->
        val terms = context.getString(R.string.Login_Terms)
        val privacy = context.getString(R.string.Login_Privacy)
        val agreement = context.getString(R.string.Login_Agreement, terms, privacy)
        for ((link, url) in listOf(terms to "https://www.appsite.example/terms", privacy to "https://www.appsite.example/privacy")) {
            // A tap on the link's words inside the agreement sentence.
            val text = compose.onNodeWithText(agreement).performScrollTo()
            val layout = ArrayList<TextLayoutResult>()
            text.fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layout)
            val start = agreement.indexOf(link)
            val box = layout.single().getBoundingBox(start + link.length / 2)
            text.performTouchInput { click(box.center) }
            compose.waitForIdle()
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals(Uri.parse(url), opened.data)
            assertTrue(opened.hasExtra(CustomTabsIntent.EXTRA_SESSION))
        }
    }

    @Test
    fun withoutTheTermsTickedBothButtonsShowTheAlertAndSendNothing() = launchLogin { activity ->
        for (button in listOf(R.string.Login_Facebook, R.string.Login_Google)) {
            ShadowToast.reset()
            tap(button)
            compose.waitForIdle()
            assertEquals(context.getString(R.string.Login_AlertTerms), ShadowToast.getTextOfLatestToast())
            assertNull(shadowOf(activity).nextStartedActivityForResult)
        }
        assertTrue(backend.tokens.isEmpty())
        assertNull(localStorage.authToken)
        assertFalse(localStorage.isSignedUser)
    }
}
