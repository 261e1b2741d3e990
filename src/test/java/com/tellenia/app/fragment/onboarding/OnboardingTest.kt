/*
 * Robolectric tests of the onboarding's two steps. Each test signs bob in through
 * LoginWithEmailUseCase, copies the result into LocalStorage and then launches OnboardingActivity.
 * The helpers read views from the fragment in my_nav_host_fragment, rate movies through the
 * RateMovieOnboardingDialog and read the InvertedTextProgressBar, which goes from 33 to 66 to 100
 * over three ratings on step one. Results are checked against the backend's ratings, follows and
 * users, and the final move is read from the activity that Robolectric records as started next.
 */
package com.tellenia.app.fragment.onboarding

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.tellenia.app.BackendRule
import com.tellenia.app.R
import com.tellenia.app.rowShowing
import com.tellenia.app.screen
import com.tellenia.app.shows
import com.tellenia.app.until
import com.tellenia.app.activity.main.MainActivity
import com.tellenia.app.activity.onboarding.OnboardingActivity
import com.tellenia.app.fragment.onboarding.stepTwo.StepTwoOnboardingFragment
import com.tellenia.app.view.InvertedTextProgressBar
import com.tellenia.app.utils.PresentationMappers
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.usecase.auth.LoginWithEmailUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import standin.backend.isFollowing
import java.time.Duration

/** Jobs 12-15: the onboarding's two steps, from OnboardingActivity as the e-mail login starts it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class OnboardingTest {
    @get:Rule
    val backendRule = BackendRule()

    private val backend get() = backendRule.server
    /**
     * This is a getter, so the LocalStorage instance is looked up in Koin at each use.
     */
    private val localStorage get() = KoinContextHandler.get().get<LocalStorage>()

    /** Signs bob in as the e-mail login does (he has the onboarding to do), then starts the onboarding. */
    private fun onboarding(test: (FragmentActivity) -> Unit) {
        val login = KoinContextHandler.get().get<LoginWithEmailUseCase>()
        // runBlocking waits for the login call. getOrThrow then fails the test if the login
        // failed.
        val result = runBlocking { login(LoginWithEmailUseCase.Params("bob@example.com", "bobpass123")) }.getOrThrow()
        localStorage.authToken = result.authToken
        // The onboarding flag comes from the login result's showOnBoarding field.
        localStorage.isOnboardingShown = result.userData!!.showOnBoarding
        localStorage.user = PresentationMappers.mapToRatersUser(result.userData!!)
        localStorage.userId = result.userData!!.id
        localStorage.isSignedUser = true
        // The test body runs through onActivity, and use closes the scenario once it returns.
        ActivityScenario.launch(OnboardingActivity::class.java).use { scenario -> scenario.onActivity { test(it) } }
    }

    /**
     * Hides the shared screen helper and uses the onboarding's own nav host id instead.
     */
    private fun FragmentActivity.screen(): Fragment = screen(R.id.my_nav_host_fragment)

    /**
     * requireView throws if the current fragment has no view yet.
     */
    private fun <T : View> FragmentActivity.view(id: Int): T = screen().requireView().findViewById(id)

    /**
     * The list is passed as a lambda, so it is looked up again through view each time rowShowing
     * calls it.
     */
    private fun FragmentActivity.row(listId: Int, text: String): View = rowShowing({ view(listId) }, text)

    /**
     * Reads the bar's currentProgress, which is 0 at the start of each step.
     */
    private fun FragmentActivity.progress() = view<InvertedTextProgressBar>(R.id.progressBar).currentProgress

    /**
     * Puts the text into the EditText inside searchView.
     */
    private fun FragmentActivity.search(text: String) = view<View>(R.id.searchView).findViewById<EditText>(R.id.search_bar_text).setText(text)

    /** Taps the movie's row, picks [stars] in the rating dialog and taps "Rate it". */
    private fun FragmentActivity.rate(listId: Int, title: String, stars: Int = 4) {
        // Tapping the row opens the rating dialog.
        row(listId, title).performClick()
        val dialog = ratingDialog()
        // stars counts from 1, so the star view is taken at index stars - 1. A value outside 1 to
        // 5 throws. The default of 4 is the 4.0 that job12 asserts.
        dialog.findViewById<View>(listOf(R.id.star_1, R.id.star_2, R.id.star_3, R.id.star_4, R.id.star_5)[stars - 1]).performClick()
        dialog.findViewById<View>(R.id.rate_it_btn).performClick()
    }

    private fun FragmentActivity.ratingDialog(): android.app.Dialog {
        var dialog: android.app.Dialog? = null
        // This waits until the tagged DialogFragment exists and its dialog is showing. The
        // assignment inside the lambda carries the dialog out of the wait.
        until { dialog = (screen().childFragmentManager.findFragmentByTag("RateMovieOnboardingDialog") as? DialogFragment)?.dialog; dialog?.isShowing == true }
        // The dialog is non-null here, because until has returned only once it was showing.
        return dialog!!
    }

    /**
     * Bob is user 2. A rating is matched to the title through backend.movies.
     */
    private fun bobRated(title: String) = backend.ratings.any { it.userId == 2L && backend.movies[it.movieId]?.title == title }

    /** Rates three movies of the list; the bar reaches 100. */
    private fun FragmentActivity.rateThree() {
        // Each rating moves the bar up by a third: 33, then 66, then 100.
        for ((title, progress) in listOf("The Long Harbour" to 33, "Night Train to Lisbon Road" to 66, "Paper Moons" to 100)) {
            rate(R.id.rvMoviesRecyclerView, title)
            // The bar is waited for before the server check, so that the rating has been handled.
            until { progress() == progress }
            assertTrue(bobRated(title))
        }
    }

    private fun routedTo(activity: Activity): String? {
        // The start happens later, so this waits for it. nextStartedActivity then takes it off
        // Robolectric's record.
        until { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity.component?.className
    }

    @Test
    fun job12_ratingThreeMoviesFillsTheBarAndOpensStepTwo() = onboarding { activity ->
        // the new account's congratulations sheet over step one
        until { activity.screen().childFragmentManager.findFragmentByTag("newAccountCongratsBottomSheet") != null }
        // The row is looked up before the progress check, so the list has its movies by then.
        activity.row(R.id.rvMoviesRecyclerView, "The Long Harbour")
        assertEquals(0, activity.progress())

        activity.rateThree()
        // Bob's latest rating carries the default 4 stars.
        assertEquals(4.0, backend.ratings.last { it.userId == 2L }.rating, 0.0)

        // Tapping the full bar moves on to step two.
        activity.view<View>(R.id.progressBar).performClick()
        until { activity.screen() is StepTwoOnboardingFragment }
        // The default of -1 makes a missing followings_count argument fail the check.
        assertEquals(0, activity.screen().requireArguments().getInt("followings_count", -1))
    }

    @Test
    fun job13_searchListsMatchingMoviesToRate() = onboarding { activity ->
        activity.search("harbour")
        activity.row(R.id.rvSearchRecyclerView, "Harbour Lights")
        // "harbour" matches exactly two movies.
        assertEquals(2, activity.view<RecyclerView>(R.id.rvSearchRecyclerView).adapter!!.itemCount)
        activity.rate(R.id.rvSearchRecyclerView, "Harbour Lights")
        until { bobRated("Harbour Lights") }
        // A rating made from the search results also moves the bar, to 33.
        until { activity.progress() == 33 }
    }

    @Test
    fun job14_stepTwoFollowsFriendsAndFinishesToMain() = onboarding { activity ->
        activity.rateThree()
        activity.view<View>(R.id.progressBar).performClick()
        until { activity.screen() is StepTwoOnboardingFragment }
        // Step two's bar starts again at 0.
        assertEquals(0, activity.progress())

        // bob's Facebook friends (alice, nina), then everyone else: alice is in both lists, so the friends' row must be there
        until { (activity.view<View>(R.id.rvTrendingUsersView).findViewById<RecyclerView>(R.id.rvFacebookFriends)?.childCount ?: 0) > 0 }
        // Following alice, who is user 1, is enough on its own to take the bar to 100.
        activity.row(R.id.rvTrendingUsersView, "alice").performClick()
        until { backend.isFollowing(2, 1) && activity.progress() == 100 }
        val unfollow = activity.getString(R.string.Action_Unfollow)
        // btnAddFriend toggles the follow. The first tap follows frank (user 6), and his row then
        // shows the Unfollow text.
        activity.row(R.id.rvTrendingUsersView, "frank").findViewById<View>(R.id.btnAddFriend).performClick()
        until { backend.isFollowing(2, 6) && shows(activity.row(R.id.rvTrendingUsersView, "frank"), unfollow) }
        // The second tap unfollows him, and the Unfollow text goes away.
        activity.row(R.id.rvTrendingUsersView, "frank").findViewById<View>(R.id.btnAddFriend).performClick()
        until { !backend.isFollowing(2, 6) && !shows(activity.row(R.id.rvTrendingUsersView, "frank"), unfollow) }

        activity.search("gra")
        // grace is user 7, and she is followed from the search results through btnFriendFollow.
        activity.row(R.id.rvSearchRecyclerView, "grace").findViewById<View>(R.id.btnFriendFollow).performClick()
        until { backend.isFollowing(2, 7) }

        // Tapping the bar ends the onboarding.
        activity.view<View>(R.id.progressBar).performClick()
        assertEquals(MainActivity::class.java.name, routedTo(activity))
        // The server's onboarding field for bob is now 0.
        assertEquals(0, backend.users[2]!!.onboarding)
        // The onboarding is marked as shown locally, but not as skipped.
        assertTrue(localStorage.isOnboardingShown)
        assertFalse(localStorage.userSkippedOnboarding)
    }

    @Test
    fun job15_skipOnStepOneLeavesTheOnboardingForMain() = onboarding { activity ->
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the app bar ignores taps in its first 600 ms
        // On step one, toolbar_save is the skip action.
        activity.findViewById<View>(R.id.toolbar_save).performClick()
        assertEquals(MainActivity::class.java.name, routedTo(activity))
        assertEquals(0, backend.users[2]!!.onboarding)
        // Skipping sets userSkippedOnboarding, and it also marks the onboarding as shown.
        assertTrue(localStorage.userSkippedOnboarding)
        assertTrue(localStorage.isOnboardingShown)
    }

    @Test
    fun ratingDialogKeepsRateItDisabledAtZeroStarsAndSearchWithoutMatchShowsTheEmptyState() = onboarding { activity ->
        activity.row(R.id.rvMoviesRecyclerView, "Paper Moons").performClick()
        val rateIt = activity.ratingDialog().findViewById<View>(R.id.rate_it_btn)
        // Rate it stays disabled while no star is chosen.
        assertFalse(rateIt.isEnabled)
        activity.ratingDialog().findViewById<View>(R.id.star_2).performClick()
        assertTrue(rateIt.isEnabled)
        // After three taps on the first star, Rate it is disabled again.
        activity.ratingDialog().findViewById<View>(R.id.star_1).apply { performClick(); performClick(); performClick() }
        assertFalse(rateIt.isEnabled)
        // The dialog is dismissed so the search can be reached.
        activity.ratingDialog().dismiss()

        activity.search("zzz")
        // A search with no matches shows tvEmptyMessage.
        until { activity.view<View>(R.id.tvEmptyMessage).isShown }
        // The same search also hides the results list.
        assertFalse(activity.view<View>(R.id.rvSearchRecyclerView).isShown)
    }
}
