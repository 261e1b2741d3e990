/*
 * Robolectric UI tests that drive the Explore tab through a signed-in session against the server
 * held by BackendRule. The explore helper waits for the stored profile, switches tab, and waits
 * for the first loaded page before handing over the activity. The private extensions read the
 * paging adapter's snapshot, click buttons inside cards, and apply the filter sheet. Each action
 * is followed by a polled until that checks both the server's recorded lists and the adapter's
 * items, because requests finish asynchronously.
 */
package com.tellenia.app.fragment.explore

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.BackendRule
import com.tellenia.app.R
import com.tellenia.app.appBarButton
import com.tellenia.app.asked
import com.tellenia.app.dialog
import com.tellenia.app.fragment.explore.search.adapter.ExploreMoviesPagingAdapter
import com.tellenia.app.fragment.explore.search.ui.ExploreFragment
import com.tellenia.app.fragment.explore.watch_with.ui.WatchWithFragment
import com.tellenia.app.item
import com.tellenia.app.rowShowing
import com.tellenia.app.screen
import com.tellenia.app.shows
import com.tellenia.app.signedIn
import com.tellenia.app.tab
import com.tellenia.app.until
import com.tellenia.app.view.AppBar
import com.tellenia.domain.local.LocalStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.Ignore
import standin.backend.Rating
import standin.backend.Watch

/**
 * Jobs 45, 46, 34 and 72 from the Explore tab, signed in as alice (who rated movies 101 and 102 and follows nina,
 * frank and grace): recommendations best rated first, "Summer of Kites" (107) on top.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ExploreTest {
    /**
     * JUnit rule that owns the server answering the app's requests; tests read its lists and some
     * seed them before signing in.
     */
    @get:Rule
    val backendRule = BackendRule()

    /**
     * A getter rather than a stored value, so each use reads the rule's server while the test runs
     * instead of capturing it when the class is built.
     */
    private val backend get() = backendRule.server

    /** Opens Explore once the timeline has stored the own profile (with its rating count), as a user finds it. */
    private fun explore(test: (FragmentActivity) -> Unit) = signedIn { activity ->
        backend.asked("/api/getMyProfile")
        // Holds back until the app's stored user has the server's rating count for user 1, so a
        // count changed by backend.recount, as in job72, is what Explore starts from.
        until { KoinContextHandler.get().get<LocalStorage>().user?.ratingsCount == backend.users[1]!!.counts["ratings"] }
        // The next wait expects this tab to put an ExploreFragment in the nav host.
        activity.tab(R.id.navigation)
        // Also waits for at least one paged item, so tests can read positions 0 and 1 right away.
        until { activity.screen(R.id.nav_host_fragment) is ExploreFragment && activity.movies().itemCount > 0 }
        test(activity)
    }

    /**
     * The cast assumes the current screen is Explore, so call it only after explore has reached
     * it.
     */
    private fun FragmentActivity.movies() =
        screen(R.id.nav_host_fragment).requireView().findViewById<RecyclerView>(R.id.rvExploreMovies).adapter as ExploreMoviesPagingAdapter

    /**
     * Paging snapshot items hold only the loaded entries, without placeholders, in display order;
     * assertions therefore see only the pages fetched so far.
     */
    private fun FragmentActivity.ids() = movies().snapshot().items.map { it.id }

    /**
     * requireView throws if the current screen has no view, so call it only once the awaited
     * fragment is showing.
     */
    private fun <T : View> FragmentActivity.view(id: Int): T = screen(R.id.nav_host_fragment).requireView().findViewById(id)

    /**
     * Clicks the child with id button inside the row at position, so a card's own buttons act on
     * that card's movie.
     */
    private fun FragmentActivity.card(position: Int, button: Int) = item(R.id.rvExploreMovies, position).findViewById<View>(button).performClick()

    /** Sets the filters sheet (opened from the app bar) with [pick] and applies it. */
    private fun FragmentActivity.filter(pick: (View) -> Unit) {
        // The filter sheet opens under the same "moreActionsBottomSheet" tag that a card's more
        // sheet uses in job34.
        appBarButton(R.id.filterButton)
        val sheet = dialog("moreActionsBottomSheet").requireView()
        pick(sheet)
        // Applies the picks; the asked checks that follow then look for the request this triggers.
        sheet.findViewById<View>(R.id.btnFindMovies).performClick()
    }

    /**
     * Depth-first search that returns the first TextView whose text matches exactly, visiting
     * children in order, and returns null when nothing matches; the match is exact, so callers
     * pass the casing shown on screen.
     */
    private fun textView(view: View, text: String): View? = if (view is TextView && view.text.toString() == text) view
        else (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { textView(group.getChildAt(it), text) } }

    /**
     * Explore's list request goes to this path; each test passes only the query parameters it
     * cares about.
     */
    private fun asked(vararg params: Pair<String, String>) = backend.asked("/search/movie-by-genre", *params)

    @Test
    fun job45_recommendsMoviesAliceHasNotRatedBestFirstAndRatesAndWatchListsFromTheCards() = explore { activity ->
        asked("user_id" to "1", "type" to "All")
        // Movie 119 is pinned second because the watch-list steps below act on card 1.
        assertEquals(listOf(107L, 119L), activity.ids().take(2))
        // Movies the user already rated must not come back as recommendations.
        assertFalse(activity.ids().contains(101L) || activity.ids().contains(102L))
        activity.card(0, R.id.rateItButton)
        val rate = activity.dialog("RateItDialog").dialog!!
        rate.findViewById<View>(R.id.star_4).performClick()
        rate.findViewById<View>(R.id.rate_it_btn).performClick()
        // Both conditions are needed: the server stored a four-star rating, and the card at
        // position 0 updated in place to ratedByMe.
        until { backend.ratings.any { it.userId == 1L && it.movieId == 107L && it.rating == 4.0 } && activity.movies().snapshot()[0]!!.ratedByMe }
        activity.card(1, R.id.addToWatchButton)
        // Same pairing for the watch list: the server entry and the card's inMyWatchList flag at
        // position 1.
        until { Watch(1, 119) in backend.watchList && activity.movies().snapshot()[1]!!.inMyWatchList }
        activity.card(1, R.id.addToWatchButton)   // on the list already: the sheet takes it off
        activity.dialog("ignore").requireView().findViewById<View>(R.id.bottom_towatch_remove).performClick()
        until { Watch(1, 119) !in backend.watchList }
    }

    @Test
    fun job34_ignoringACardFromItsMoreSheetHidesTheMovie() = explore { activity ->
        for (movie in listOf(107L, 119L)) {   // the card then on top acts on its own movie
            // On the first pass this ignores 107; once it drops out, 119 moves to position 0 for
            // the second pass.
            activity.card(0, R.id.popup)
            activity.dialog("moreActionsBottomSheet").requireView().findViewById<View>(R.id.bottom_ignore_movie).performClick()
            // Waits until the ignore is recorded on the server and the id has left the loaded
            // items.
            until { Ignore(1, movie) in backend.ignored && movie !in activity.ids() }
        }
        // Checks the rendered list as well, not just the snapshot, so no stale row keeps the
        // title.
        until { !shows(activity.view(R.id.rvExploreMovies), "Summer of Kites") }
    }

    @Test
    fun filtersChangeWhatIsAskedAndNothingLeftShowsTheEmptyView() = explore { activity ->
        activity.filter { it.findViewById<View>(R.id.series_types).performClick() }
        // Choosing series switches the request's type parameter to TV.
        asked("type" to "TV")
        // Set equality, so neither order nor extra ids are allowed to pass.
        until { activity.ids().toSet() == setOf(108L, 114L, 120L) }
        activity.filter { sheet ->
            sheet.findViewById<View>(R.id.movie_types).performClick()
            // Back to movies with one genre row ticked; rowShowing finds the row by its visible
            // name.
            rowShowing({ sheet.findViewById(R.id.rvGenres) }, "Science Fiction").findViewById<View>(R.id.genre_layout).performClick()
        }
        // Both filters go out together: type Movie and the chosen genre's id.
        asked("type" to "Movie", "genre_id" to "878")
        // No movie matches both filters, so the list is replaced by the empty-view container.
        until { activity.view<View>(R.id.emptyViewContainer).isShown }
    }

    @Test
    fun firstVisitWithTheFlagUnsetRunsTheThreeStepTutorialOnce() {
        explore { activity ->
            val content = activity.findViewById<View>(android.R.id.content)
            // The first tutorial step is recognised by its text anywhere in the activity's
            // content.
            until { shows(content, activity.getString(R.string.Explore_Recommendations)) }
            // The shown flag is already stored while step one is on screen, before any step is
            // finished.
            assertTrue(KoinContextHandler.get().get<LocalStorage>().isExploreTutorialShown)
            for ((step, button) in listOf(R.string.Explore_Recommendations to R.string.Action_Next,
                    R.string.NewExplore_Filters to R.string.Action_Next, R.string.Explore_Group_Recommendations to R.string.Action_Got_It)) {
                assertTrue(shows(content, activity.getString(step)))
                // The button label is compared in upper case because textView matches text
                // exactly; the last step's button is Got It rather than Next.
                textView(content, activity.getString(button).uppercase())!!.performClick()
            }
            // After Got It the third step's text is gone, so the tutorial has closed.
            assertFalse(shows(content, activity.getString(R.string.Explore_Group_Recommendations)))
        }
    }

    @Test
    fun job46_watchWithTakesUpToThreeFriendsAndExploreAsksWithTheirIds() = explore { activity ->
        activity.view<View>(R.id.btnAddFriend).performClick()
        until { activity.screen(R.id.nav_host_fragment) is WatchWithFragment }
        // Ticks three followed users, in this order, from the following list.
        for (name in listOf("nina", "frank", "grace")) rowShowing({ activity.view(R.id.rvFollowingUsers) }, name).performClick()
        activity.view<View>(R.id.search_view).findViewById<EditText>(R.id.search_bar_text).setText("bob")
        rowShowing({ activity.view(R.id.rvSearchResults) }, "bob").performClick()   // a fourth is refused
        // The fourth tick is refused, so bob's checkbox stays unchecked.
        assertFalse(rowShowing({ activity.view(R.id.rvSearchResults) }, "bob").findViewById<CompoundButton>(R.id.selected_user).isChecked)
        activity.findViewById<AppBar>(R.id.appbar).findViewById<View>(R.id.toolbar_save).performClick()
        until { activity.screen(R.id.nav_host_fragment) is ExploreFragment }
        // The ticked users' ids go out comma-joined in one tag_user_id parameter.
        asked("tag_user_id" to "5,6,7")
        // Once friends are chosen, the add button's label changes to Edit.
        assertEquals(activity.getString(R.string.Action_Edit), activity.view<TextView>(R.id.btnAddFriend).text)
    }

    @Test
    fun aFriendUntickedOnALaterVisitLeavesTheWatchWith() = explore { activity ->
        for (names in listOf(listOf("nina", "frank"), listOf("nina"))) {
            activity.view<View>(R.id.btnAddFriend).performClick()
            until { activity.screen(R.id.nav_host_fragment) is WatchWithFragment }
            for (name in names) rowShowing({ activity.view(R.id.rvFollowingUsers) }, name).performClick()
            activity.appBarButton(R.id.toolbar_save)
            until { activity.screen(R.id.nav_host_fragment) is ExploreFragment }
        }
        // Only the id still ticked, 6, is sent.
        asked("tag_user_id" to "6")
    }

    @Test
    fun job72_aUserWithMoreThanThreeRatingsIsAskedToRateTheAppOnce() {
        // Rating's arguments are (id, user, movie, rating), so user 1 gains ratings for 103 and
        // 104: 2 earlier ones plus 2 makes 4, above the threshold of three.
        backend.ratings += listOf(Rating(90, 1, 103, 4.0), Rating(91, 1, 104, 3.0))
        // Updates user 1's stored counts, which the wait in explore compares against.
        backend.recount(backend.users[1]!!)
        explore { activity ->
            var dialog: DialogFragment? = null
            until {
                // The rate-the-app dialog is looked up by tag in the screen's parent fragment
                // manager and counts only once its dialog is showing.
                dialog = activity.screen(R.id.nav_host_fragment).parentFragmentManager.findFragmentByTag("RateAppDialog") as? DialogFragment
                dialog?.dialog?.isShowing == true
            }
            // Showing the popup is recorded on the server as popup_showed "1" with app_rating
            // still "0".
            until { backend.users[1]!!.fields["popup_showed"] == "1" && backend.users[1]!!.fields["app_rating"] == "0" }
            dialog!!.dialog!!.findViewById<View>(R.id.star_4).performClick()
            dialog!!.dialog!!.findViewById<View>(R.id.button_rate).performClick()
            // Four stars submitted are stored as app_rating "4".
            until { backend.users[1]!!.fields["app_rating"] == "4" }
            val play = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, play.action)
            // After rating, the app opens a VIEW intent whose URL ends with details?id= followed
            // by its own package name.
            assertTrue(play.data.toString().endsWith("details?id=${activity.packageName}"))
        }
    }
}
