/*
 * Robolectric tests of the movie page, reached by tapping a poster in the signed-in feed or
 * through the search tab. moviePage waits for the MovieFragment and its filled tomatoes score
 * before running the body. Views are looked up in the nav host's current screen, and dialogs by
 * fragment tag. Each action is followed by polling until both the server's lists (ratings, watch
 * list, likes, discussions) and the matching view state change, because requests complete
 * asynchronously. Some tests seed those lists before signing in so the page opens in that state.
 */
package com.tellenia.app.fragment.movie

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.tellenia.app.BackendRule
import com.tellenia.app.R
import com.tellenia.app.destination
import com.tellenia.app.dialog
import com.tellenia.app.fragment.actor.ui.ActorFragment
import com.tellenia.app.fragment.movie.ui.MovieFragment
import com.tellenia.app.fragment.movieRatingDetails.ui.MovieRatingDetailsFragment
import com.tellenia.app.fragment.search.SearchFragment
import com.tellenia.app.item
import com.tellenia.app.list
import com.tellenia.app.model.UserStatusModel
import com.tellenia.app.rowShowing
import com.tellenia.app.screen
import com.tellenia.app.shows
import com.tellenia.app.signedIn
import com.tellenia.app.until
import com.tellenia.app.view.AppBar
import com.tellenia.app.view.SwitchButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.backend.Like
import standin.backend.Rating
import standin.backend.Watch

/**
 * Jobs 23-33: the page of "Blue Hour" (movie 110), opened from the top card of alice's feed (nina's review of it). Alice
 * follows nina, frank and grace: nina rated it and started a discussion about it, frank and grace want to watch it, and bob,
 * whom she does not follow, rated it too. Iris Vale plays in it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MovieTest {
    /**
     * Rule that owns the server the app talks to; tests seed and inspect its lists.
     */
    @get:Rule
    val backendRule = BackendRule()

    /**
     * Read through a getter so each use reaches the rule's server during the test.
     */
    private val backend get() = backendRule.server

    /** Opens the movie of the feed's card at [card] by a tap on its poster and runs [test] once the page has loaded. */
    private fun moviePage(card: Int = 0, test: (FragmentActivity) -> Unit) = signedIn { activity ->
        activity.item(R.id.timeline_list, card).findViewById<View>(R.id.ivPosterBackground).performClick()
        // The fragment can be current before its data is bound, so the non-empty tomatoes score
        // marks a loaded page.
        until { activity.screen(R.id.nav_host_fragment) is MovieFragment && activity.view<TextView>(R.id.tomatos_rating_text).text.isNotEmpty() }
        test(activity)
    }

    /** Opens the page of the movie [title] from the results of the search tab. */
    private fun FragmentActivity.searchedMoviePage(title: String) {
        findViewById<View>(R.id.bottom_navigation).findViewById<View>(R.id.searchFragment).performClick()
        until { screen(R.id.nav_host_fragment) is SearchFragment }
        // Typing into the app bar's search box drives the results list.
        findViewById<AppBar>(R.id.appbar).findViewById<View>(R.id.search_view).findViewById<EditText>(R.id.search_bar_text).setText(title)
        rowShowing(list(R.id.movie_recycler), title).performClick()
        // Also matching the title keeps an earlier movie page from passing the wait.
        until { screen(R.id.nav_host_fragment) is MovieFragment && view<TextView>(R.id.poster_text).text == title }
    }

    private fun <T : View> FragmentActivity.view(id: Int): T = screen(R.id.nav_host_fragment).requireView().findViewById(id)

    private fun FragmentActivity.tap(id: Int) = view<View>(id).performClick()

    /**
     * User 1's rating of movie 110, or null; tests use the null case to confirm a deletion.
     */
    private fun alicesRating() = backend.ratings.find { it.userId == 1L && it.movieId == 110L }

    /** The rating dialog, opened by "Rate it". */
    private fun FragmentActivity.rateDialog() = dialog("RateItDialog").dialog!!

    @Test
    fun moviePageShowsTheMovieItsScoresRatingsDiscussionsWatchersAndCast() = moviePage { activity ->
        assertEquals("Blue Hour", activity.view<TextView>(R.id.poster_text).text)
        // Scores are shown as text exactly as formatted, one decimal and a percent sign.
        assertEquals("7.8", activity.view<TextView>(R.id.imdb_rating_text).text)
        assertEquals("91%", activity.view<TextView>(R.id.tomatos_rating_text).text)
        assertTrue(shows(activity.item(R.id.raters_rating_recycler, 0), "nina"))
        assertTrue(shows(activity.item(R.id.rating_recycler, 0), "Slow but lovely."))
        assertTrue(shows(activity.item(R.id.discussions_recycler, 0), "Blue Hour: which cut is better?"))
        // Polled rather than asserted, since this list's row count may still be settling when the
        // page first shows.
        until { activity.view<RecyclerView>(R.id.towatch_recycler).adapter!!.itemCount == 2 }
        assertTrue(shows(activity.item(R.id.cast_recyceler, 0), "Iris Vale"))
        assertTrue(shows(activity.item(R.id.director_recycler, 0), "Ada Finch"))
    }

    @Test
    fun ratingWithAReviewRatesTheMovieSharesItAndEditingStartsFromThatReview() = moviePage { activity ->
        activity.tap(R.id.rate_it)
        var dialog = activity.rateDialog()
        dialog.findViewById<View>(R.id.star_4).performClick()
        dialog.findViewById<EditText>(R.id.comment_edittext).setText("Gorgeous light.")
        // With rating_switch flipped, saving is expected to start the share intent checked below.
        dialog.findViewById<View>(R.id.rating_switch).performClick()
        dialog.findViewById<View>(R.id.rate_it_btn).performClick()
        // Waits for the stored review text and for the page to swap Rate it for the rated state.
        until { alicesRating()?.description == "Gorgeous light." && activity.view<View>(R.id.rated_it).isShown }
        // A delta of 0.0 demands exactly four stars.
        assertEquals(4.0, alicesRating()!!.rating, 0.0)
        val shared = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, shared.action)
        // The shared text is the server URL plus /feed/rating/ and the new rating's id.
        assertEquals("${backend.url}/feed/rating/${alicesRating()!!.id}", shared.getStringExtra(Intent.EXTRA_TEXT))

        activity.tap(R.id.rated_it)
        // Edit is offered from the bottom sheet that the rated button opens.
        activity.dialog("ratebottomsheet").requireView().findViewById<View>(R.id.bottom_edit_rate).performClick()
        // Edit opens a new dialog instance under the same tag, so the wait compares identity with
        // the old one.
        until { activity.rateDialog() !== dialog }
        dialog = activity.rateDialog()
        // The edit dialog is filled from the saved review.
        until { dialog.findViewById<EditText>(R.id.comment_edittext).text.toString() == "Gorgeous light." }
        assertTrue(dialog.findViewById<View>(R.id.rate_it_btn).isEnabled)   // the saved four stars came back with it
        dialog.findViewById<View>(R.id.star_2).performClick()
        dialog.findViewById<View>(R.id.rate_it_btn).performClick()
        // The same rating is updated in place; alicesRating reads the first match, so the wait
        // passes once it reads 2.0.
        until { alicesRating()?.rating == 2.0 }
    }

    @Test
    fun rateDialogNeedsStarsAndAllowsSpoilersOnlyWithText() = moviePage { activity ->
        activity.tap(R.id.rate_it)
        val dialog = activity.rateDialog()
        val rate = dialog.findViewById<View>(R.id.rate_it_btn)
        val spoilers = dialog.findViewById<SwitchButton>(R.id.spoilers_switch)
        val text = dialog.findViewById<EditText>(R.id.comment_edittext)
        assertFalse(rate.isEnabled)
        // Spoilers start disabled because there is no text yet.
        assertFalse(spoilers.isEnabled)
        dialog.findViewById<View>(R.id.star_3).performClick()
        // Any star choice enables rating.
        assertTrue(rate.isEnabled)
        repeat(3) { dialog.findViewById<View>(R.id.star_1).performClick() }
        assertFalse(rate.isEnabled)
        text.setText("Twist!")
        spoilers.performClick()
        assertTrue(spoilers.isEnabled && spoilers.isChecked)
        text.setText("")
        // Clearing the text both disables and unchecks spoilers, so a spoiler flag never outlives
        // its text.
        assertFalse(spoilers.isEnabled || spoilers.isChecked)
    }

    @Test
    fun deletingMyRatingLeavesTheMovieUnrated() {
        // Seeded before sign-in so the page opens already rated by user 1.
        backend.ratings += Rating(50, 1, 110, 3.0, "", false, 1690000000)
        moviePage { activity ->
            activity.tap(R.id.rated_it)
            activity.dialog("ratebottomsheet").requireView().findViewById<View>(R.id.bottom_delete).performClick()
            // After deletion the page shows Rate it again.
            until { alicesRating() == null && activity.view<View>(R.id.rate_it).isShown }
        }
    }

    @Test
    fun watchListAddsAndRemovesTheMovieAndANewLevelShowsItsDialog() {
        // Alice is one watch-listed movie short of "Movie Fan" (10 ratings, 5 on the watch list).
        (111L..118L).forEach { backend.ratings += Rating(60 + it, 1, it, 3.0, "", false, 1690000000) }
        (101L..104L).forEach { backend.watchList += Watch(1, it) }
        // The seeded ratings and four listed movies leave the user one watch-list add away from
        // the next level.
        moviePage { activity ->
            activity.tap(R.id.watch_it)
            until { Watch(1, 110) in backend.watchList && activity.view<View>(R.id.watched).isShown }
            // The level-up dialog is found by tag, and its arguments carry the reached status.
            val status = activity.dialog("CorrelationDialog")
            assertEquals("Movie Fan", status.requireArguments().getParcelable<UserStatusModel>("pref_user_status")!!.name)
            // Dismissed so the following taps reach the page instead of the dialog.
            status.dismiss()
            activity.tap(R.id.watched)
            // Removing goes through a confirmation sheet, not a second tap.
            activity.dialog("remove_from_to_watch").requireView().findViewById<View>(R.id.watch_remove).performClick()
            until { Watch(1, 110) !in backend.watchList && activity.view<View>(R.id.watch_it).isShown }
        }
    }

    @Test
    fun addingARatedMovieToTheWatchListAsksFirstBecauseItRemovesTheRating() {
        backend.ratings += Rating(50, 1, 110, 3.0, "", false, 1690000000)
        moviePage { activity ->
            activity.tap(R.id.watch_it)
            // Declining keeps the rating and adds nothing.
            activity.dialog("youtubedialog").dialog!!.findViewById<View>(R.id.rating_no).performClick()
            // Waits for the first dialog to leave the child manager, so the next lookup by tag
            // finds the second one.
            until { activity.screen(R.id.nav_host_fragment).childFragmentManager.findFragmentByTag("youtubedialog") == null }
            assertTrue(alicesRating() != null && Watch(1, 110) !in backend.watchList)
            activity.tap(R.id.watch_it)
            // Accepting removes the rating and adds the movie to the watch list together.
            activity.dialog("youtubedialog").dialog!!.findViewById<View>(R.id.rating_okey).performClick()
            until { alicesRating() == null && Watch(1, 110) in backend.watchList && activity.view<View>(R.id.watched).isShown }
        }
    }

    @Test
    fun startingADiscussionOpensItsThread() = moviePage { activity ->
        activity.tap(R.id.moreOptionsButton)
        activity.dialog("moreActionsBottomSheet").requireView().findViewById<View>(R.id.startDiscussionButton).performClick()
        // The discussion composer reuses the RateItDialog tag.
        val dialog = activity.dialog("RateItDialog").dialog!!
        val start = dialog.findViewById<View>(R.id.startDiscussionButton)
        assertFalse(start.isEnabled)
        dialog.findViewById<EditText>(R.id.comment_edittext).setText("Did anyone catch the cameo?")
        assertTrue(start.isEnabled)
        dialog.findViewById<EditText>(R.id.comment_edittext).setText("")
        // Start is enabled only while the text is non-empty, in both directions.
        assertFalse(start.isEnabled)
        dialog.findViewById<EditText>(R.id.comment_edittext).setText("Did anyone catch the cameo?")
        start.performClick()
        until { activity.destination() == R.id.fragmentComments }
        // The newest server discussion is the one just started, tied to movie 110.
        val started = backend.discussions.last()
        assertEquals("Did anyone catch the cameo?" to 110L, started.description to started.movieId)
        // The comments screen is opened with that discussion's id as its id argument.
        assertEquals(started.id, activity.findNavController(R.id.nav_host_fragment).currentBackStackEntry!!.arguments!!.getLong("id"))
    }

    @Test
    fun playShowsTheTrailer() {
        moviePage { activity ->
            activity.tap(R.id.play_youtube)
            val trailer = activity.dialog("youtube_dialog").dialog!!
            // The trailer dialog shows the movie's title in its own window.
            assertTrue(shows(trailer.window!!.decorView, "Blue Hour"))
        }
    }

    /**
     * Card 1 of the feed leads to a movie whose video has no key.
     */
    @Test
    fun playOnAMovieWhoseVideoHasNoKeySaysItIsEmpty() = moviePage(card = 1) { activity ->
        assertEquals("Red Lantern Street", activity.view<TextView>(R.id.poster_text).text)
        activity.tap(R.id.play_youtube)
        // With no key to play, the page shows a toast instead of opening the trailer dialog.
        assertEquals("empty video", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun watchOnlineOpensTheMoviesLinkAndTheCinemaSheetItsCinemasLink() = moviePage { activity ->
        activity.tap(R.id.watch_online)
        // Watch online starts the movie's link directly.
        assertEquals("https://watch.example/blue-hour", shadowOf(activity).nextStartedActivity.dataString)
        activity.tap(R.id.watch_cinema)
        // The cinema choice opens a sheet, and a row there opens its own link.
        val cinemas = activity.dialog("watchonline ").requireView().findViewById<RecyclerView>(R.id.watch_online_recycler)
        rowShowing({ cinemas }, "Cinema Nova").performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://cinema.example/nova/blue-hour", opened.action to opened.dataString)
    }

    @Test
    fun shareMovieSendsItsLink() = moviePage { activity ->
        activity.tap(R.id.moreOptionsButton)
        activity.dialog("moreActionsBottomSheet").requireView().findViewById<View>(R.id.bottom_share_movie).performClick()
        val sent = shadowOf(activity).nextStartedActivity
        // The shared text is the server URL plus /movie/ and the movie id.
        assertEquals(Intent.ACTION_SEND to "${backend.url}/movie/110", sent.action to sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** The list on the current tab of the all-ratings screen. */
    private fun FragmentActivity.tabList(): RecyclerView = screen(R.id.nav_host_fragment).childFragmentManager.fragments
        .first(Fragment::isResumed).requireView().findViewById(R.id.recycler)

    private fun FragmentActivity.tab(position: Int) {
        view<ViewPager2>(R.id.viewPager).currentItem = position
        // Setting currentItem swaps pages asynchronously, so this waits for a resumed, visible
        // child before tabList is used.
        until { screen(R.id.nav_host_fragment).childFragmentManager.fragments.any { it.isResumed && it.isVisible } }
    }

    @Test
    fun allRatingsShowFriendsWatchersOthersAndDiscussionsInTabsAndOpenProfilesAndThreads() = moviePage { activity ->
        activity.tap(R.id.friend_count_text)
        until { activity.screen(R.id.nav_host_fragment) is MovieRatingDetailsFragment }
        // Tab 0 lists friends' ratings, tab 1 the friends who want to watch, tab 2 others' ratings
        // and tab 3 discussions.
        rowShowing({ activity.tabList() }, "nina")
        activity.tab(1)
        rowShowing({ activity.tabList() }, "grace")
        activity.tab(3)
        rowShowing({ activity.tabList() }, "Blue Hour: which cut is better?")
        activity.tab(2)
        // Tapping the username opens that user's profile.
        rowShowing({ activity.tabList() }, "bob").findViewById<View>(R.id.rating_username).performClick()
        until { activity.destination() == R.id.profileFragment }
        // The profile is opened with the row user's id, 2.
        assertEquals(2L, activity.findNavController(R.id.nav_host_fragment).currentBackStackEntry!!.arguments!!.getLong("id"))
        activity.onBackPressedDispatcher.onBackPressed()
        // Back returns to the ratings screen, and the tab position is used again below.
        until { activity.screen(R.id.nav_host_fragment) is MovieRatingDetailsFragment }
        // Tapping the review row itself opens its comment thread, with id 23, rather than a
        // profile.
        rowShowing({ activity.tabList() }, "Slow but lovely.").performClick()
        until { activity.destination() == R.id.fragmentComments }
        assertEquals(23L, activity.findNavController(R.id.nav_host_fragment).currentBackStackEntry!!.arguments!!.getLong("id"))
    }

    @Test
    fun heartLikesARatingOnTheMoviePage() = moviePage { activity ->
        activity.item(R.id.raters_rating_recycler, 0).findViewById<View>(R.id.like_movie).performClick()
        // The like is recorded against the rating with id 22 as kind "rating".
        until { Like(1, "rating", 22) in backend.likes }
    }

    @Test
    fun othersRatedListsTheOthersWhenNoFriendRated() {
        // Only user 2, who is not followed, rated movie 121, so the friends' tab has nothing and
        // others' does.
        backend.ratings += Rating(95, 2, 121, 4.0)
        signedIn { activity ->
            activity.searchedMoviePage("Midnight Orchestra")
            activity.tap(R.id.friend_count_text)
            until { activity.screen(R.id.nav_host_fragment) is MovieRatingDetailsFragment }
            activity.tab(2)
            rowShowing({ activity.tabList() }, "bob")
        }
    }

    @Test
    fun aSeriesPageShowsTheTvTag() = signedIn { activity ->
        activity.searchedMoviePage("Iron Meadow")
        // A series page shows its TV tag in the movieType view.
        until { activity.view<View>(R.id.movieType).isShown }
    }

    @Test
    fun ratingListsLikeTheRatingOrDiscussionNotItsAuthor() = moviePage { activity ->
        activity.tap(R.id.friend_count_text)
        until { activity.screen(R.id.nav_host_fragment) is MovieRatingDetailsFragment }
        activity.tab(2)
        rowShowing({ activity.tabList() }, "Slow but lovely.").findViewById<View>(R.id.like_movie).performClick()
        // The like names the rating's id, 23, not the id of its author.
        until { Like(1, "rating", 23) in backend.likes }
        activity.tab(3)
        rowShowing({ activity.tabList() }, "Blue Hour: which cut is better?").findViewById<View>(R.id.like_movie).performClick()
        // The same rule holds for a discussion, liked by its own id with kind "discussion".
        until { Like(1, "discussion", 207) in backend.likes }
    }

    @Test
    fun actorPageShowsTheBiographyAndAllMoviesAndOpensOne() = moviePage { activity ->
        activity.item(R.id.cast_recyceler, 0).performClick()
        // The biography arrives after the fragment is current, so the wait covers both.
        until { activity.screen(R.id.nav_host_fragment) is ActorFragment && activity.view<TextView>(R.id.biography).text.isNotEmpty() }
        assertTrue(activity.view<TextView>(R.id.biography).text.startsWith("Iris Vale began on the stage"))
        assertTrue(shows(activity.item(R.id.genre_recycler, 0), "Acting"))
        // The title counts 12 movies, so the last row checked next sits at index 11.
        until { activity.view<TextView>(R.id.moviesTitle).text == "Movies (12)" }
        assertTrue(shows(activity.item(R.id.movie_recycler, 11), "The Last Ferry"))
        activity.item(R.id.movie_recycler, 0).performClick()
        // Opening the first of the actor's movies leads back to this movie's page.
        until { activity.screen(R.id.nav_host_fragment) is MovieFragment && activity.view<TextView>(R.id.poster_text).text == "Blue Hour" }
    }
}
