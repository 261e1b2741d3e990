/*
 * Tests the settings screens for a signed-in alice under Robolectric, checking the UI, the
 * server's records and LocalStorage. Each test starts inside settings { activity -> }. View-based
 * screens are opened with open and driven through view, text and type on the nav host's current
 * fragment. Compose screens for the password and e-mail are driven through the compose rule with
 * field, code, tap and showsNode. Server effects are checked by backend.asked on a request's path
 * and params, or by reading alice, backend.calls and backend.tokens afterwards. Flows that end the
 * session wait in backAtTheStart for a started SplashActivity.
 */
package com.tellenia.app.fragment.settings

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.fragment.app.FragmentActivity
import com.tellenia.app.BackendRule
import com.tellenia.app.R
import com.tellenia.app.activity.main.MainActivity
import com.tellenia.app.activity.splash.SplashActivity
import com.tellenia.app.appBarButton
import com.tellenia.app.asked
import com.tellenia.app.dialog
import com.tellenia.app.fragment.settings.fragments.about.AboutSettingsFragment
import com.tellenia.app.fragment.settings.fragments.account_settings.AccountSettingsFragment
import com.tellenia.app.fragment.settings.fragments.change_email.BottomSheetScreenMode
import com.tellenia.app.fragment.settings.fragments.change_email.ChangeEmailFragment
import com.tellenia.app.fragment.settings.fragments.change_password.ChangePasswordFragment
import com.tellenia.app.fragment.settings.fragments.edit_profile.EditProfileFragment
import com.tellenia.app.fragment.settings.fragments.language_country_settings.LanguageCountryFragment
import com.tellenia.app.rowShowing
import com.tellenia.app.screen
import com.tellenia.app.settings
import com.tellenia.app.until
import com.tellenia.domain.local.LocalStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File

/** Jobs 60-71 from Settings, opened by the settings button of alice's profile. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SettingsTest {
    /**
     * createEmptyComposeRule launches no activity of its own, so field, code, tap and showsNode
     * query the Compose content of whatever activity settings has started.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val backendRule = BackendRule()

    /**
     * Declared with a getter, so backendRule.server is read at each use during the test, not once
     * when the class is built.
     */
    private val backend get() = backendRule.server
    /**
     * Read from the Koin context on every access, so each check sees the LocalStorage registered
     * at that moment.
     */
    private val localStorage get() = KoinContextHandler.get().get<LocalStorage>()

    /**
     * Searches only the view of the fragment now in R.id.nav_host_fragment, not the whole
     * activity; requireView throws if that fragment has no view yet.
     */
    private fun FragmentActivity.view(id: Int): View = screen(R.id.nav_host_fragment).requireView().findViewById(id)

    /**
     * Casts to TextView, so it throws ClassCastException for any other view; EditText extends
     * TextView, so typed fields can be read too.
     */
    private fun FragmentActivity.text(id: Int) = (view(id) as TextView).text.toString()

    /**
     * setText notifies the field's TextWatchers the way typing does; the edit-profile tests rely
     * on that, then wait for the request or message that follows.
     */
    private fun FragmentActivity.type(id: Int, text: String) = (view(id) as EditText).setText(text)

    /** Opens the settings row [id] and waits for its screen. */
    private fun FragmentActivity.open(id: Int, screen: Class<*>) {
        // Click first, then wait, since the new fragment is shown only after navigation has run.
        view(id).performClick()
        // The parameter screen is a Class value with no invoke operator, so
        // screen(R.id.nav_host_fragment) here still calls the extension function.
        until { screen.isInstance(screen(R.id.nav_host_fragment)) }
    }

    /**
     * Resolves through the application context; the result is compared with Compose texts and
     * toasts, so a changed resource changes what the tests expect.
     */
    private fun string(id: Int) = ApplicationProvider.getApplicationContext<Context>().getString(id)

    /** A Compose text field found by its placeholder (the bottom sheet's, where the screen has one too). */
    private fun field(placeholder: String) = compose.onAllNodes(hasSetTextAction() and hasText(placeholder)).onLast()

    /** Types [text] into the bottom sheet's code field, the last text field. */
    private fun code(text: String) = compose.onAllNodes(hasSetTextAction()).onLast().performTextInput(text)

    /** The code the stand-in has sent to [email], once it has. */
    private fun codeFor(email: String): String {
        // The code is sent by a request that runs after the tap returns, so this polls until the
        // server has one for email; the !! on the next line relies on that wait.
        until { backend.codeFor(email) != null }
        return backend.codeFor(email)!!
    }

    /**
     * onNodeWithText expects exactly one matching node, so the tap fails if the label is absent or
     * appears twice; callers pass the label as displayed, such as the uppercased save string.
     */
    private fun tap(text: String) = compose.onNodeWithText(text).performClick()

    /** Waits until a Compose node with this text shows. */
    private fun showsNode(text: String) = until { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * peekNextStartedActivity leaves the started intent in the queue; this is the shared end check
     * for logout, password change, password reset and account removal.
     */
    private fun FragmentActivity.backAtTheStart() =
        until { shadowOf(this).peekNextStartedActivity()?.component?.className == SplashActivity::class.java.name }

    /**
     * User 1 in the server's users map, read on each access so assertions see the record as the
     * server has since changed it; !! throws if there is no such user.
     */
    private val alice get() = backend.users[1L]!!

    @Test
    fun job61_settingsShowsTheUserTheVersionAndOpensTheSystemNotificationSettings() = settings { activity ->
        assertEquals("Alice Walker", activity.text(R.id.user_name))
        assertEquals("alice", activity.text(R.id.user_nickname))
        assertEquals("1.0", activity.text(R.id.version))

        // nextStartedActivity removes the intent from the queue as it returns it, so the intent is
        // read once and checked right away.
        activity.view(R.id.notificationsContainer).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, intent.action)
        // The package extra must be this app's own, so the system screen opens on this app's
        // notification settings.
        assertEquals(activity.packageName, intent.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    @Test
    fun job69_logoutEndsTheSessionAndReturnsToTheStart() = settings { activity ->
        val token = localStorage.authToken
        // The token read just before the tap is the one that must be gone from both LocalStorage
        // and the server's tokens map once Splash starts.
        activity.view(R.id.logout).performClick()
        activity.backAtTheStart()
        assertNull(localStorage.authToken)
        assertNull(backend.tokens[token])
    }

    @Test
    fun job71_feedbackOpensAMailToTheTeam() = settings { activity ->
        activity.view(R.id.for_feedback).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        // dataString must equal mailto: plus the feedback address resource exactly, so any subject
        // or query added to the URI fails this check.
        assertEquals("mailto:" + activity.getString(R.string.Settings_FeedbackEmail), intent.dataString)
    }

    @Test
    fun job62_editProfileSendsAGalleryPhotoTheNamesAndACheckedUsername() = settings { activity ->
        activity.open(R.id.buttonEditProfile, EditProfileFragment::class.java)
        activity.type(R.id.user_name, "Alicia")
        activity.type(R.id.user_nickname, "alicia")
        // Expects a username check for the new nickname before the save is tapped.
        backend.asked("/api/check-username", "username" to "alicia")

        activity.view(R.id.changePhoto).performClick()
        activity.dialog("photobottomsheet").dialog!!.findViewById<View>(R.id.photo_gallery).performClick()
        val photo = Uri.parse("content://photos/1")
        // An 8x8 ARGB bitmap compressed to JPEG at quality 90 gives real JPEG bytes for the picked
        // photo; the end of the test checks the saved image is a data:image/jpeg;base64 string.
        val jpeg = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The stream is registered under the URI before the result is delivered, so the content
        // resolver can open it when the fragment handles the pick.
        shadowOf(activity.contentResolver).registerInputStream(photo, ByteArrayInputStream(jpeg.toByteArray()))
        // The intent from the gallery click is passed back to receiveResult, so the result matches
        // the request the fragment made.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, request.action)
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(photo))

        activity.appBarButton(R.id.toolbar_save)
        // Expects first_name, last_name and username; last_name is Walker although no last-name
        // field was typed into.
        backend.asked("/api/updateUser", "first_name" to "Alicia", "last_name" to "Walker", "username" to "alicia")
        // Compared with the resource string, so this passes only once the saved message has been
        // posted as a toast.
        until { ShadowToast.getTextOfLatestToast() == string(R.string.Settings_Saved) }
        assertEquals("alicia", alice.username)
        assertTrue(alice.image!!.startsWith("data:image/jpeg;base64,"))
    }

    @Test
    fun editProfilePhotoFromTheCameraThenRemoved() = settings { activity ->
        activity.open(R.id.buttonEditProfile, EditProfileFragment::class.java)
        // The view model's user holder is kept before the camera round trip so its image can be
        // read after each result.
        val user = (activity.screen(R.id.nav_host_fragment) as EditProfileFragment).viewModel.user
        activity.view(R.id.changePhoto).performClick()
        activity.dialog("photobottomsheet").dialog!!.findViewById<View>(R.id.photo_photo).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.action)
        // With no output URI, a capture result carries its bitmap in the data extra; afterwards
        // the user's image must be a path to a file that exists.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        assertTrue(File(user.value!!.image!!).exists())

        activity.view(R.id.changePhoto).performClick()
        // isShown is true only when the row and all its ancestors are visible and attached, so the
        // click below goes to a displayed delete row.
        until { activity.dialog("photobottomsheet").dialog!!.findViewById<View>(R.id.photo_delete).isShown }
        activity.dialog("photobottomsheet").dialog!!.findViewById<View>(R.id.photo_delete).performClick()
        assertNull(user.value!!.image)
    }

    @Test
    fun aTakenUsernameShowsItsMessageAndIsNotSaved() = settings { activity ->
        activity.open(R.id.buttonEditProfile, EditProfileFragment::class.java)
        activity.type(R.id.user_nickname, "bob")
        // Both visibility and the server's exact text for the taken username bob are required.
        until { activity.view(R.id.tvErrorMessage).isShown && activity.text(R.id.tvErrorMessage) == "The username has already been taken." }
        activity.appBarButton(R.id.toolbar_save)
        // Only an updateUser call carrying username counts, so a save that sends other fields
        // still passes.
        assertFalse(backend.calls.any { it.path == "/api/updateUser" && it.params.containsKey("username") })
        assertEquals("alice", alice.username)
    }

    @Test
    fun job63_bioAndWebsiteAreSavedOnlyWhenChanged() = settings { activity ->
        activity.open(R.id.aboutContainer, AboutSettingsFragment::class.java)
        activity.type(R.id.user_website, "https://alice.example")
        activity.type(R.id.user_bio, "Films, mostly old ones.")
        activity.appBarButton(R.id.toolbar_save)
        backend.asked("/api/updateUser", "personal_url" to "https://alice.example", "bio" to "Films, mostly old ones.")
        until { ShadowToast.getTextOfLatestToast() == string(R.string.Settings_Saved) }
        // Checked in both LocalStorage and the server's field, so the app must store the reply as
        // well as send it.
        assertEquals("Films, mostly old ones.", localStorage.user!!.bio)
        assertEquals("Films, mostly old ones.", alice.fields["bio"])

        // Two more saves with no edits must not send bio again: the count of updateUser calls
        // carrying bio stays at 1.
        activity.appBarButton(R.id.toolbar_save)
        activity.appBarButton(R.id.toolbar_save)
        assertEquals(1, backend.calls.count { it.path == "/api/updateUser" && it.params.containsKey("bio") })
    }

    @Test
    fun job64_languageCountryAndAutoTranslationAreSaved() = settings { activity ->
        activity.open(R.id.countrySettingsContainer, LanguageCountryFragment::class.java)
        activity.view(R.id.countryValue).performClick()
        rowShowing({ activity.dialog("countryDialog").dialog!!.findViewById(R.id.language_recycler) }, "Germany").findViewById<View>(R.id.language).performClick()
        activity.view(R.id.languageValue).performClick()
        rowShowing({ activity.dialog("languagedialog").dialog!!.findViewById(R.id.language_recycler) }, "Deutsch").findViewById<View>(R.id.language).performClick()
        // One tap leaves autoTranslateReviews false, as asserted below.
        activity.view(R.id.autoTranslateReviewsSwitch).performClick()
        activity.appBarButton(R.id.toolbar_save)

        // Only country_code and language are expected here; the switch is checked in LocalStorage.
        backend.asked("/api/updateUser", "country_code" to "DE", "language" to "de")
        assertEquals("DE", alice.fields["country_code"])
        assertEquals("de", localStorage.locale)
        assertFalse(localStorage.autoTranslateReviews)
        // The activity is made anew in German: its start asks /levels with the new lang header.
        until { backend.calls.any { it.path == "/levels" && it.lang == "de" } }
    }

    @Test
    fun afterTheLanguageRecreatedTheScreenItsSaveSendsTheCountry() = settings { activity ->
        activity.open(R.id.countrySettingsContainer, LanguageCountryFragment::class.java)
        activity.view(R.id.languageValue).performClick()
        rowShowing({ activity.dialog("languagedialog").dialog!!.findViewById(R.id.language_recycler) }, "Deutsch").findViewById<View>(R.id.language).performClick()
        activity.appBarButton(R.id.toolbar_save)
        // Saving a new language recreates MainActivity, so the test drives the new resumed
        // instance instead of the stale activity passed in.
        var recreated: FragmentActivity? = null
        until {
            // Reads the first resumed MainActivity on each pass; the wait ends only when it is a
            // different object from activity and its nav host shows LanguageCountryFragment again.
            recreated = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<MainActivity>().firstOrNull()
            recreated !== activity && recreated?.screen(R.id.nav_host_fragment) is LanguageCountryFragment
        }
        // recreated is a captured var, hence the !!, even though the wait has made it non-null.
        recreated!!.view(R.id.countryValue).performClick()
        rowShowing({ recreated!!.dialog("countryDialog").dialog!!.findViewById(R.id.language_recycler) }, "Germany").findViewById<View>(R.id.language).performClick()
        recreated!!.appBarButton(R.id.toolbar_save)
        // The country chosen on the recreated screen must still be sent, after only the language
        // was saved from the old one.
        backend.asked("/api/updateUser", "country_code" to "DE")
    }

    @Test
    fun job65_aNewPasswordIsSavedAndTheUserSignedOut() = settings { activity ->
        activity.open(R.id.passwordSettingsContainer, ChangePasswordFragment::class.java)
        // field takes the last node with this placeholder, the screen's own field here.
        field(string(R.string.Password_Enter_Old_Hint)).performTextInput("alicepass1")
        field(string(R.string.Password_Enter_New_Hint)).performTextInput("alicepass2")
        field(string(R.string.Password_Confirm_Hint)).performTextInput("alicepass2")
        tap(string(R.string.Settings_Save).uppercase())
        activity.backAtTheStart()
        assertEquals("Your password has been changed.", ShadowToast.getTextOfLatestToast())
        assertEquals("alicepass2", alice.password)
        // A successful change also clears the stored token, as logout does.
        assertNull(localStorage.authToken)
    }

    @Test
    fun aShortMismatchedOrWronglyConfirmedPasswordShowsItsMessageAndChangesNothing() = settings { activity ->
        activity.open(R.id.passwordSettingsContainer, ChangePasswordFragment::class.java)
        // The three editable nodes in order: old, new, confirm; indexes 0 to 2 assume no other
        // editable node comes before them.
        val (old, new, confirm) = (0..2).map { compose.onAllNodes(hasSetTextAction())[it] }
        old.performTextInput("wrongpass1")
        // With new and confirm both set to short, five characters, the first save shows the
        // FieldRequired message.
        new.performTextInput("short")
        confirm.performTextInput("short")
        tap(string(R.string.Settings_Save).uppercase())
        showsNode(string(R.string.SignUp_Error_FieldRequired))

        // performTextReplacement replaces the whole text; performTextInput would append to short.
        new.performTextReplacement("alicepass2")
        tap(string(R.string.Settings_Save).uppercase())
        showsNode(string(R.string.SignUp_Error_ConfirmPasswordNotMatch))
        // Both failures so far are caught in the app: no password change request has been sent.
        assertFalse(backend.calls.any { it.path == "/password/change" })

        confirm.performTextReplacement("alicepass2")
        tap(string(R.string.Settings_Save).uppercase())
        // Only now does a request go out; the wrong old password is rejected with this message,
        // and alice's password and token stay as they were.
        showsNode("The old password is incorrect.")
        assertEquals("alicepass1", alice.password)
        assertTrue(localStorage.authToken != null)
    }

    @Test
    fun job66_thePasswordIsResetByAnEmailCodeFromSettings() = settings { activity ->
        activity.open(R.id.passwordSettingsContainer, ChangePasswordFragment::class.java)
        tap(string(R.string.SignUp_Forgot_Password))
        showsNode(string(R.string.Password_Reset_Title).uppercase())
        // The reset sheet's send button carries the Comments_SendComment label.
        tap(string(R.string.Comments_SendComment))
        // The reset code is requested for alice's address with no address typed by the test.
        backend.asked("/password/email", "email" to "alice@example.com")
        showsNode(string(R.string.Password_Enter_OTP))
        code(codeFor("alice@example.com"))
        tap(string(R.string.Password_Confirm))
        showsNode(string(R.string.Password_Create_Hint))
        field(string(R.string.Password_Create_Hint)).performTextInput("alicepass3")
        field(string(R.string.Password_Confirm_Hint)).performTextInput("alicepass3")
        tap(string(R.string.SignUp_Action_Continue))
        // Finishing the reset ends the session like a password change: Splash starts and the token
        // is cleared.
        activity.backAtTheStart()
        assertEquals("alicepass3", alice.password)
        assertNull(localStorage.authToken)
    }

    /** Alice, unverified, asks from the e-mail screen for a code to her address; [test] enters one. */
    private fun verifyingMyEmail(test: () -> Unit) {
        // Set before settings starts, so the e-mail screen opens on an unverified alice and offers
        // the verify action.
        alice.emailVerified = false
        settings { activity ->
            activity.open(R.id.emailSettingsContainer, ChangeEmailFragment::class.java)
            tap(string(R.string.SignUp_Verify_Email_Action))
            backend.asked("/api/send-otp", "email" to "")
            showsNode(activity.getString(R.string.SignUp_Verify_Email_Sent, "alice@example.com"))
            // Runs inside settings, so test works on the open sheet of a live activity.
            test()
        }
    }

    @Test
    fun job67_theCurrentEmailIsVerifiedWithACode() = verifyingMyEmail {
        code(codeFor("alice@example.com"))
        tap(string(R.string.Comments_SendComment))
        showsNode(string(R.string.Settings_Email_Verify_Success_Message))
        assertTrue(alice.emailVerified)
        assertEquals(true, localStorage.user!!.emailVerified)
    }

    @Test
    fun aWrongCodeShowsItsMessageAndVerifiesNothing() = verifyingMyEmail {
        // Adds 1 to the real code modulo 1,000,000 and pads to six digits, giving a wrong code of
        // the same length: 123456 becomes 123457 and 999999 becomes 000000.
        code("%06d".format((codeFor("alice@example.com").toInt() + 1) % 1_000_000))
        tap(string(R.string.Comments_SendComment))
        showsNode("The code is invalid.")
        assertFalse(alice.emailVerified)
    }

    @Test
    fun job68_theEmailIsChangedWithACodeToTheCurrentAndOneToTheNewAddress() = settings { activity ->
        activity.open(R.id.emailSettingsContainer, ChangeEmailFragment::class.java)
        // The new-address field is found by its placeholder, which is the current address.
        field("alice@example.com").performTextInput("alice@new.example")
        tap(string(R.string.Settings_Save).uppercase())
        // The new address is checked first; the first code then goes to the current address, not
        // the new one.
        backend.asked("/api/check-email", "email" to "alice@new.example")
        showsNode(activity.getString(R.string.SignUp_Verify_Email_Sent, "alice@example.com"))
        code(codeFor("alice@example.com"))
        tap(string(R.string.Comments_SendComment))
        // The sheet asks for the new address's code once the app has its reply (the typed code would be lost before).
        val changeEmail = activity.screen(R.id.nav_host_fragment) as ChangeEmailFragment
        until { changeEmail.viewModel.state.value.bottomSheetScreenMode == BottomSheetScreenMode.VERIFY_NEW }
        // The second code goes to the new address and is read only after the sheet has switched.
        showsNode(activity.getString(R.string.SignUp_Verify_Email_Sent, "alice@new.example"))
        code(codeFor("alice@new.example"))
        tap(string(R.string.Comments_SendComment))
        showsNode(string(R.string.Settings_Email_Verify_Success_Message))
        assertEquals("alice@new.example", alice.email)
        // Both the server record and LocalStorage must hold the new address.
        assertEquals("alice@new.example", localStorage.user!!.email)
    }

    @Test
    fun aBadNewEmailShowsItsMessageAndSendsNoCode() = settings { activity ->
        activity.open(R.id.emailSettingsContainer, ChangeEmailFragment::class.java)
        field("alice@example.com").performTextInput("alice@new")
        tap(string(R.string.Settings_Save).uppercase())
        // The invalid address is rejected with this message.
        showsNode("The email must be a valid email address.")
        // No code is sent and the address stays unchanged.
        assertFalse(backend.calls.any { it.path == "/api/send-otp" })
        assertEquals("alice@example.com", alice.email)
    }

    @Test
    fun job70_removingTheAccountAfterTheConfirmationLogsOut() = settings { activity ->
        activity.open(R.id.accountSettingsContainer, AccountSettingsFragment::class.java)
        activity.view(R.id.btnRemoveAccount).performClick()
        activity.dialog("RemoveAccountDialog").dialog!!.findViewById<View>(R.id.btnOk).performClick()
        // Removal is seen as a logout request after the dialog's OK; the session must then end as
        // a logout does.
        backend.asked("/api/logout")
        activity.backAtTheStart()
        assertNull(localStorage.authToken)
    }
}
