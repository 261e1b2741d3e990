/*
 * Checks the comment thread screen, FragmentComments, inside MainActivity after sign-in: sending,
 * editing, deleting, liking and mentioning comments, plus the post header's actions and spoilers.
 * Most tests open the thread through the first timeline card's comment button; the spoiler test
 * navigates to it directly by id and type. Each result is checked both on screen, through the
 * list's adapter and rows, and in the backend's recorded comments and likes. Every helper looks
 * its views up again from the nav host's current screen, because navigating away and back replaces
 * the fragment and its views. The list joins a header adapter and a comments adapter, so the
 * comment at index i sits in row i + 1.
 */
package com.tellenia.app.fragment.comments

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.BackendRule
import com.tellenia.app.R
import com.tellenia.app.destination
import com.tellenia.app.dialog
import com.tellenia.app.fragment.likes.LikesFragment
import com.tellenia.app.item
import com.tellenia.app.network.responses.Movie
import com.tellenia.app.rowShowing
import com.tellenia.app.screen
import com.tellenia.app.shows
import com.tellenia.app.signedIn
import com.tellenia.app.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.Like

/**
 * Jobs 35-39: the thread of nina's review of "Blue Hour" (rating 22, the top of alice's feed), opened by its card's comment
 * button; grace, frank and alice have commented on it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CommentsTest {
    @get:Rule
    val backendRule = BackendRule()

    private val backend get() = backendRule.server

    /** Opens the thread of the feed's first post as its comment button does and runs [test] on it. */
    private fun thread(test: (FragmentActivity) -> Unit) = signedIn { activity ->
        activity.item(R.id.timeline_list, 0).findViewById<View>(R.id.comment_btn).performClick()
        // The fragment appears before its comments load, so the wait also requires all three
        // comments to be present.
        until { activity.screen(R.id.nav_host_fragment) is FragmentComments && activity.comments().itemCount == 3 }
        test(activity)
    }

    private fun FragmentActivity.list() =
        screen(R.id.nav_host_fragment).requireView().findViewById<RecyclerView>(R.id.comment_recycler)

    /**
     * The second adapter of the ConcatAdapter holds only the comments, so its itemCount leaves out
     * the header row.
     */
    private fun FragmentActivity.comments() = (list().adapter as ConcatAdapter).adapters[1] as CommentsAdapter

    /** The row of the comment at [index] (the post's header is row 0). */
    private fun FragmentActivity.comment(index: Int) = item(R.id.comment_recycler, index + 1)

    private fun FragmentActivity.field() = screen(R.id.nav_host_fragment).requireView().findViewById<EditText>(R.id.textInputLayout)

    /**
     * setText replaces the whole field, which overwrites the text that edit mode puts there.
     */
    private fun FragmentActivity.send(text: String) {
        field().setText(text)
        screen(R.id.nav_host_fragment).requireView().findViewById<View>(R.id.tvSendComment).performClick()
    }

    @Test
    fun threadShowsThePostAndItsCommentsOldestFirst() {
        thread { activity ->
            val header = activity.item(R.id.comment_recycler, 0)
            assertTrue(shows(header, "Blue Hour"))
            assertTrue(shows(header, "A quiet marvel; the last ten minutes stay with you."))
            // The adapter's order is the oldest comment first.
            assertEquals(listOf("grace", "frank", "alice"), activity.comments().commentResponseList.map { it.user.username })
            assertTrue(shows(activity.comment(1), "Agreed, the score is wonderful."))
        }
    }

    @Test
    fun sendingACommentAddsItAtTheEnd() {
        thread { activity ->
            activity.send("Seeing it again tonight.")
            // Sending is asynchronous; once the adapter holds 4 items, the new comment is the last
            // one, at index 3.
            until { activity.comments().itemCount == 4 }
            assertTrue(shows(activity.comment(3), "Seeing it again tonight."))
            assertEquals("", activity.field().text.toString())
            // User id 1 is the signed-in user, and 22 is the post's rating id.
            assertTrue(backend.comments.any { it.userId == 1L && it.postId == 22L && it.text == "Seeing it again tonight." })
        }
    }

    @Test
    fun editingMyCommentThroughItsSheetChangesItsText() {
        thread { activity ->
            activity.comment(2).performLongClick()
            activity.dialog("edit_comment_bottom_sheet").requireView().findViewById<View>(R.id.bottom_edit).performClick()
            assertEquals("Adding it to my list.", activity.field().text.toString())
            activity.send("Adding it to my list for Friday.")
            until { shows(activity.comment(2), "Adding it to my list for Friday.") }
            // Comment id 302 on the backend is the one edited; a count still at 3 shows that the
            // edit replaced the comment instead of adding one.
            assertEquals("Adding it to my list for Friday.", backend.comments.single { it.id == 302L }.text)
            assertEquals(3, activity.comments().itemCount)
        }
    }

    @Test
    fun deletingMyCommentRemovesItsRow() {
        thread { activity ->
            activity.comment(2).performLongClick()
            activity.dialog("edit_comment_bottom_sheet").requireView().findViewById<View>(R.id.bottom_delete_comment).performClick()
            // Both the UI count and the backend are awaited, since the row leaves only after the
            // delete request succeeds.
            until { activity.comments().itemCount == 2 && backend.comments.none { it.id == 302L } }
        }
    }

    @Test
    fun aDeleteTheServerRefusesKeepsTheRow() {
        thread { activity ->
            backend.comments.removeIf { it.id == 302L }   // the server answers 404
            activity.comment(2).performLongClick()
            activity.dialog("edit_comment_bottom_sheet").requireView().findViewById<View>(R.id.bottom_delete_comment).performClick()
            // A non-null commentsState marks the end of the delete request; without this wait, a
            // count of 3 would hold trivially before any answer arrived.
            val removal = ViewModelProvider(activity.screen(R.id.nav_host_fragment)).get(FragmentCommentsViewModel::class.java).commentsState
            until { removal.value != null }
            assertEquals(3, activity.comments().itemCount)
        }
    }

    @Test
    fun likingACommentTogglesItsLikeAndTappingItsAuthorOpensTheProfile() {
        thread { activity ->
            val like = Like(1, "comment", 301)
            activity.comment(1).findViewById<View>(R.id.like_comment).performClick()
            until { like in backend.likes && activity.comments().commentResponseList[1].liked }
            until { shows(activity.comment(1), activity.getString(R.string.MoviePage_Liked)) }
            // A second tap on the same button removes the like again.
            activity.comment(1).findViewById<View>(R.id.like_comment).performClick()
            until { like !in backend.likes && !activity.comments().commentResponseList[1].liked }
            activity.comment(1).findViewById<View>(R.id.tvUserName).performClick()
            until { activity.destination() == R.id.profileFragment }
            // 6 is the id of that comment's author, passed as the profile destination's argument.
            assertEquals(6L, activity.findNavController(R.id.nav_host_fragment).currentBackStackEntry!!.arguments!!.getLong("id"))
        }
    }

    @Test
    fun typingAnAtListsMatchingUsersAndATapPutsTheNameIn() {
        thread { activity ->
            activity.field().append("Thanks @gr")
            // A lambda, so rowShowing and the visibility check read the popup anew on every call.
            val popup = { activity.screen(R.id.nav_host_fragment).requireView().findViewById<RecyclerView>(R.id.autoComplete) }
            rowShowing(popup, "grace").performClick()
            // The tap replaces the partial name after the @ with the full username and hides the
            // popup.
            assertEquals("Thanks @grace", activity.field().text.toString())
            assertEquals(View.GONE, popup().visibility)
        }
    }

    @Test
    fun headerLikesThePostAndOpensItsLikesAndItsMovie() {
        thread { activity ->
            activity.item(R.id.comment_recycler, 0).findViewById<View>(R.id.like_btn).performClick()
            // The header's like goes to the post itself, rating 22, not to a comment.
            until { Like(1, "rating", 22) in backend.likes }
            activity.item(R.id.comment_recycler, 0).findViewById<View>(R.id.likes_view).performClick()
            until { activity.screen(R.id.nav_host_fragment) is LikesFragment }
            activity.onBackPressedDispatcher.onBackPressed()
            // Returning from the likes screen rebuilds the thread, so the wait for the screen and
            // its three comments is repeated before the header is used again.
            until { activity.screen(R.id.nav_host_fragment) is FragmentComments && activity.comments().itemCount == 3 }
            activity.item(R.id.comment_recycler, 0).findViewById<View>(R.id.header_text).performClick()
            until { activity.destination() == R.id.movieFragment }
            // 110 is the id of the movie passed to the movie screen.
            assertEquals(110L, activity.findNavController(R.id.nav_host_fragment).currentBackStackEntry!!.arguments!!
                .getParcelable<Movie>("movie")!!.id)
        }
    }

    @Test
    fun blankCommentIsNotSentAndOthersCommentsOfferNoSheet() {
        thread { activity ->
            activity.send("   ")
            activity.comment(1).performLongClick()
            // The expected result here is that nothing happens, so there is no condition for until
            // to wait on; a fixed sleep followed by idling gives any send or sheet time to appear.
            Thread.sleep(500)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(3, activity.comments().itemCount)
            // The backend still holds the three original comments, so the blank text was never
            // sent.
            assertEquals(3, backend.comments.size)
            assertNull(activity.screen(R.id.nav_host_fragment).childFragmentManager.findFragmentByTag("edit_comment_bottom_sheet"))
        }
    }

    @Test
    fun spoilerIsHiddenUntilItsButtonIsPressed() {
        signedIn { activity ->
            // nina's review of "Paper Moons" (rating 4) has spoilers; it opens by id and type, as a notification opens it.
            activity.findNavController(R.id.nav_host_fragment).navigate(R.id.fragmentComments, bundleOf("id" to 4L, "type" to "rating"))
            val header = { activity.item(R.id.comment_recycler, 0) }
            // The header is rebuilt as data arrives, so it is looked up through a lambda and the
            // wait lasts until it shows the title.
            until { activity.screen(R.id.nav_host_fragment) is FragmentComments && shows(header(), "Paper Moons") }
            // The spoiler text stays hidden until the spoilers container is tapped.
            assertFalse(shows(header(), "Loved the ending."))
            header().findViewById<View>(R.id.spoilersContainer).performClick()
            until { shows(header(), "Loved the ending.") }
        }
    }
}
