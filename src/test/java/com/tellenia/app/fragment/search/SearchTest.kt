/*
 * Exercises the search tab's screens under Robolectric against the server held by BackendRule,
 * signed in as alice. search opens the tab and hands until a condition that requires
 * SearchFragment on screen before the test body runs. The helpers type into a given search bar
 * (the app bar's by default), pick an option in the sorting sheet, wait for a settled list's first
 * row and open a genre's or collection's movie list. Tests then compare the rows shown, the
 * requests passed to backend.asked, and the backend's follows and ratings.
 */
package com.tellenia.app.fragment.search

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.BackendRule
import com.tellenia.app.R
import com.tellenia.app.appBarButton
import com.tellenia.app.asked
import com.tellenia.app.dialog
import com.tellenia.app.fragment.actor.ui.ActorFragment
import com.tellenia.app.fragment.movie.ui.MovieFragment
import com.tellenia.app.fragment.movie_search.ui.MovieSearchFragment
import com.tellenia.app.fragment.search.collections.ui.MovieCollectionsFragment
import com.tellenia.app.fragment.search.genres.ui.GenresFragment
import com.tellenia.app.list
import com.tellenia.app.rowShowing
import com.tellenia.app.screen
import com.tellenia.app.shows
import com.tellenia.app.signedIn
import com.tellenia.app.tab
import com.tellenia.app.until
import com.tellenia.app.view.AppBar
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
import java.time.Duration

/**
 * Jobs 40-44 from the search tab, signed in as alice: the search bar, the search home's sections, all genres, all
 * collections, and a genre's or collection's movies (the stand-in's five collections; "Fresh Picks" has no link).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SearchTest {
    /**
     * JUnit reads rules through a public getter, so the annotation targets the property's getter.
     */
    @get:Rule
    val backendRule = BackendRule()

    /**
     * A getter, so the server is read from the rule each time.
     */
    private val backend get() = backendRule.server

    private fun search(test: (FragmentActivity) -> Unit) = signedIn { activity ->
        activity.tab(R.id.searchFragment)
        // Holds off the test body until the search screen is the one on top of the nav host.
        until { activity.screen(R.id.nav_host_fragment) is SearchFragment }
        test(activity)
    }

    /**
     * T is taken from the call site, for example view<View>(...), or the View expected by type's
     * searchView parameter.
     */
    private fun <T : View> FragmentActivity.view(id: Int): T = screen(R.id.nav_host_fragment).requireView().findViewById(id)

    /**
     * The app bar's search view is the default; the collections screen passes its own searchView
     * instead.
     */
    private fun FragmentActivity.type(text: String, searchView: View = findViewById<AppBar>(R.id.appbar).findViewById(R.id.search_view)) =
        searchView.findViewById<EditText>(R.id.search_bar_text).setText(text)


    /** Picks [text] in the sorting sheet the app bar's sort button opens. */
    private fun FragmentActivity.sortBy(text: String) {
        // appBarButton handles the sort button, which opens the "sortingTypeOrder" sheet.
        appBarButton(R.id.sortButton)
        // A lambda is passed so the sheet's list is looked up anew each time it is read.
        rowShowing({ dialog("sortingTypeOrder").requireView().findViewById(R.id.rvSortingTypes) }, text).performClick()
    }

    /** The list [listId] shows [text] in its first row, once it has settled. */
    private fun FragmentActivity.firstRow(listId: Int, text: String) =
        until { !list(listId)().isAnimating && list(listId)().getChildAt(0)?.let { shows(it, text) } == true }

    /** Opens the movies of the search home's genre or collection (list [listId]) named [name]. */
    private fun FragmentActivity.openShortList(listId: Int, name: String) {
        // Rows are found by their shown name.
        rowShowing(list(listId), name).performClick()
        // Opening is done only when the movie search screen is on top and its list has drawn at
        // least one row.
        until { screen(R.id.nav_host_fragment) is MovieSearchFragment && list(R.id.rvMovieSearch)().childCount > 0 }
    }

    @Test
    fun job40_searchListsMoviesCastAndUsersAtOnceWithInlineFollowAndTaps() = search { activity ->
        activity.type("re")
        rowShowing(activity.list(R.id.actors_recycler), "Tom Reyes")
        // All three section headers must be shown together.
        until { listOf(R.id.search_users, R.id.actors_subtitle, R.id.movie_subtitle).all { activity.view<View>(it).isShown } }
        rowShowing(activity.list(R.id.search_user_recycler), "Carol Reed").findViewById<View>(R.id.btnFriendFollow).performClick()
        // Alice is user 1 and Carol Reed user 3.
        until { backend.follows.any { it.userId == 1L && it.authorId == 3L } }
        rowShowing(activity.list(R.id.movie_recycler), "Red Lantern Street").performClick()
        until { activity.screen(R.id.nav_host_fragment) is MovieFragment }
        // Going back returns to the same search screen, where the actor row is found again.
        activity.onBackPressedDispatcher.onBackPressed()
        until { activity.screen(R.id.nav_host_fragment) is SearchFragment }
        rowShowing(activity.list(R.id.actors_recycler), "Tom Reyes").performClick()
        until { activity.screen(R.id.nav_host_fragment) is ActorFragment }
    }

    @Test
    fun searchWithoutMatchHidesItsSections() = search { activity ->
        activity.type("zzz")
        backend.asked("/search/movie", "query" to "zzz")
        // With no match, none of the three section headers is shown.
        until { listOf(R.id.movie_subtitle, R.id.actors_subtitle, R.id.search_users).none { activity.view<View>(it).isShown } }
        // The collections list stays hidden while a query is typed.
        assertFalse(activity.view<View>(R.id.collection_recycler).isShown)
        activity.type("Red Lantern")
        rowShowing(activity.list(R.id.movie_recycler), "Red Lantern Street")
        // A matching query brings the movie section back.
        assertTrue(activity.view<View>(R.id.movie_subtitle).isShown)
    }

    @Test
    fun job41_emptyQueryShowsCollectionsGenresActorsAndPeopleToFollow() = search { activity ->
        activity.type("re")
        // The box is emptied before the pause ends, so only the empty query should settle.
        activity.type("")   // back to an empty box within the 500 ms pause
        // Moves the main looper one second ahead, past the 500 ms pause, so the settled query can
        // be read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The collection model holds the empty query rather than "re".
        assertEquals("", (activity.screen(R.id.nav_host_fragment) as SearchFragment).collectionModel.query.value)
        rowShowing(activity.list(R.id.collection_recycler), "After Midnight")
        rowShowing(activity.list(R.id.genres_recycler), "Drama")
        rowShowing(activity.list(R.id.partners_recycler), "Iris Vale")
        rowShowing(activity.list(R.id.correlated_users_recycler), "nina")
        rowShowing(activity.list(R.id.trending_users_recycler), "nina")
        assertFalse(activity.view<View>(R.id.actors_subtitle).isShown || activity.view<View>(R.id.movie_subtitle).isShown)
        // A lambda, so frank's row is looked up again on each check.
        val frankFollowable = { rowShowing(activity.list(R.id.popular_users_recycler), "frank").findViewById<View>(R.id.btnFriendFollow).isShown }
        // Alice follows frank at first, so his row shows the unfollow button.
        rowShowing(activity.list(R.id.popular_users_recycler), "frank").findViewById<View>(R.id.btnFriendUnfollow).performClick()
        // Frank is user 6; the backend must drop the follow and his row must show the follow
        // button.
        until { backend.follows.none { it.userId == 1L && it.authorId == 6L } && frankFollowable() }
        assertFalse(activity.view<View>(R.id.facebook_users).isShown)   // alice has no Facebook friends on the app
        rowShowing(activity.list(R.id.popular_users_recycler), "frank").performClick()   // his profile, then back:
        until { activity.screen(R.id.nav_host_fragment) !is SearchFragment }   // the unfollow is replayed before the list
        activity.onBackPressedDispatcher.onBackPressed()
        until { activity.screen(R.id.nav_host_fragment) is SearchFragment }
        // Back on search, frank's row still offers the follow button.
        assertTrue(frankFollowable())
    }

    @Test
    fun job42_allGenresSortedFourWaysOpenAGenre() = search { activity ->
        activity.view<View>(R.id.btnShowAllGenres).performClick()
        until { activity.screen(R.id.nav_host_fragment) is GenresFragment }
        activity.firstRow(R.id.genres_recycler, "Comedy")   // "From A to Z", as the sort sheet marks
        activity.sortBy("From Z to A")
        // Z to A puts "Thriller" first.
        activity.firstRow(R.id.genres_recycler, "Thriller")
        activity.sortBy("With most films")
        // Most films puts "Drama" first.
        activity.firstRow(R.id.genres_recycler, "Drama")
        activity.sortBy("With fewest films")
        // Fewest films puts "Science Fiction" first.
        activity.firstRow(R.id.genres_recycler, "Science Fiction")
        activity.openShortList(R.id.genres_recycler, "Romance")
        // The Romance genre is asked for as short list 10749.
        backend.asked("/genres-for-short-list", "short_list_id" to "10749")
    }

    @Test
    fun job43_collectionsSortFilterAndSearchChangeWhatIsAsked() = search { activity ->
        activity.view<View>(R.id.btnShowAllCollections).performClick()
        until { activity.screen(R.id.nav_host_fragment) is MovieCollectionsFragment }
        activity.firstRow(R.id.rvCollections, "After Midnight")
        activity.sortBy("From Z to A")
        // Z to A is sent as title_order "desc".
        backend.asked("/movie-short-list", "title_order" to "desc")
        activity.firstRow(R.id.rvCollections, "Series to Binge")
        activity.appBarButton(R.id.filterButton)
        val filters = activity.dialog("collectionFilters").requireView()
        // The click goes to the row's genre_layout, not the row itself.
        rowShowing({ filters.findViewById(R.id.rvGenres) }, "Places").findViewById<View>(R.id.genre_layout).performClick()
        filters.findViewById<View>(R.id.btnFindMovies).performClick()
        // The picked filter goes out as "places".
        backend.asked("/movie-short-list", "filters" to "places")
        // Two collections carry that filter.
        until { activity.list(R.id.rvCollections)().adapter!!.itemCount == 2 }
        activity.firstRow(R.id.rvCollections, "By the Sea")   // places: By the Sea, After Midnight, Z to A
        activity.type("zzz", activity.view(R.id.searchView))
        // No collection matches "zzz", so the empty message shows.
        until { activity.view<View>(R.id.tvEmptyMessage).isShown }
        activity.type("sea", activity.view(R.id.searchView))
        // The query is sent to the backend as "query".
        backend.asked("/movie-short-list", "query" to "sea")
        activity.openShortList(R.id.rvCollections, "By the Sea")
        // "By the Sea" is asked for as short list 2.
        backend.asked("/movies-for-short-list", "short_list_id" to "2")
    }

    @Test
    fun collectionsFindWithUnchangedFiltersKeepsTheList() = search { activity ->
        activity.view<View>(R.id.btnShowAllCollections).performClick()
        until { activity.screen(R.id.nav_host_fragment) is MovieCollectionsFragment }
        activity.firstRow(R.id.rvCollections, "After Midnight")
        activity.appBarButton(R.id.filterButton)
        activity.dialog("collectionFilters").requireView().findViewById<View>(R.id.btnFindMovies).performClick()
        // The filter sheet must be gone before the list is read.
        until { activity.screen(R.id.nav_host_fragment).childFragmentManager.findFragmentByTag("collectionFilters") == null }
        // Pressing find with no filter changed leaves the same first row.
        activity.firstRow(R.id.rvCollections, "After Midnight")
    }

    @Test
    fun job44_collectionMoviesSortFilterShareAndRateFromTheCard() = search { activity ->
        activity.openShortList(R.id.collection_recycler, "By the Sea")
        activity.sortBy("Newest")
        // Newest is sent as release_order "desc" along with the collection's id.
        backend.asked("/movies-for-short-list", "short_list_id" to "2", "release_order" to "desc")
        activity.firstRow(R.id.rvMovieSearch, "Harbour Lights")
        activity.appBarButton(R.id.filterButton)
        val filters = activity.dialog("moreActionsBottomSheet").requireView()
        // series_types asks for TV only.
        filters.findViewById<View>(R.id.series_types).performClick()
        filters.findViewById<View>(R.id.btnFindMovies).performClick()
        // The type filter is sent while the newest-first order is kept.
        backend.asked("/movies-for-short-list", "type" to "TV", "release_order" to "desc")
        // Two series remain.
        until { activity.list(R.id.rvMovieSearch)().adapter!!.itemCount == 2 }
        activity.firstRow(R.id.rvMovieSearch, "Open Water")

        activity.appBarButton(R.id.shareButton)
        val shared = shadowOf(activity).nextStartedActivity
        // The collection's own link is the shared text.
        assertEquals("https://collections.example/by-the-sea", shared.getStringExtra(Intent.EXTRA_TEXT))

        rowShowing(activity.list(R.id.rvMovieSearch), "Open Water").findViewById<View>(R.id.rateItButton).performClick()
        // The RateItDialog's Dialog is looked up, and its star and button views are read from it.
        val rate = activity.dialog("RateItDialog").dialog!!
        rate.findViewById<View>(R.id.star_5).performClick()
        rate.findViewById<View>(R.id.rate_it_btn).performClick()
        // Movie 120, rated 5.0 by alice.
        until { backend.ratings.any { it.userId == 1L && it.movieId == 120L && it.rating == 5.0 } }
    }

    @Test
    fun aGenreSortsByRatingAndACollectionWithoutALinkShowsTheToast() = search { activity ->
        activity.openShortList(R.id.genres_recycler, "Thriller")
        activity.sortBy("Highest rating")
        // Thriller is short list 53; highest rating is sent as rating_order "desc".
        backend.asked("/genres-for-short-list", "short_list_id" to "53", "rating_order" to "desc")
        activity.firstRow(R.id.rvMovieSearch, "Echo Valley")
        activity.onBackPressedDispatcher.onBackPressed()
        until { activity.screen(R.id.nav_host_fragment) is SearchFragment }
        // "Fresh Picks" has no link.
        activity.openShortList(R.id.collection_recycler, "Fresh Picks")
        activity.appBarButton(R.id.shareButton)
        assertEquals("This collection doesn't have a link to share", ShadowToast.getTextOfLatestToast())
        // The screen stays on "Fresh Picks" after the toast.
        assertTrue(activity.findViewById<AppBar>(R.id.appbar).findViewById<TextView>(R.id.title_text).text == "Fresh Picks")
    }
}
