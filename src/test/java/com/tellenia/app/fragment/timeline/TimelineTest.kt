/*
 * Tests the timeline feed shown to a signed-in alice: order, ad and promotion slots, likes, the
 * likes list, sharing, reporting, paging and a session ended by an unauthorized reply. Each test
 * gets the activity from signedIn. Cards are reached through the timeline_list RecyclerView of the
 * nav host's current fragment. The adapter's currentList gives ids, types and counts. Effects are
 * checked on the server's likes, blocks, promotions and follows and on LocalStorage.
 */
package com.tellenia.app.fragment.timeline

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tellenia.app.BackendRule
import com.tellenia.app.R
import com.tellenia.app.activity.splash.SplashActivity
import com.tellenia.app.fragment.likes.LikesFragment
import com.tellenia.app.fragment.timeline.ui.FragmentTimeline
import com.tellenia.app.fragment.timeline.ui.list.TimelineListAdapter
import com.tellenia.app.platform.getDeviceCountryCode
import com.tellenia.app.destination
import com.tellenia.app.dialog
import com.tellenia.app.item
import com.tellenia.app.network.responses.RatersUserModel
import com.tellenia.app.rowShowing
import com.tellenia.app.screen
import com.tellenia.app.shows
import com.tellenia.app.signedIn
import com.tellenia.app.until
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
import standin.backend.Block
import standin.backend.Like
import standin.backend.Rating
import standin.backend.isFollowing

/** Jobs 16-21: the timeline, from MainActivity as SplashActivity starts it for alice, who follows nina, frank and grace. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TimelineTest {
    @get:Rule
    val backendRule = BackendRule()

    private val backend get() = backendRule.server
    private val localStorage get() = KoinContextHandler.get().get<LocalStorage>()

    /**
     * Looked up in the current nav host fragment on every call, so after navigating away and back
     * it returns the new fragment's list.
     */
    private fun FragmentActivity.list(): RecyclerView = screen(R.id.nav_host_fragment).requireView().findViewById(R.id.timeline_list)

    /**
     * The cast throws if the list has another adapter type.
     */
    private fun FragmentActivity.adapter() = list().adapter as TimelineListAdapter

    private fun FragmentActivity.card(position: Int) = item(R.id.timeline_list, position)

    /**
     * The card title comes from tvHeaderText; tests compare it with movie titles.
     */
    private fun FragmentActivity.title(position: Int) = card(position).findViewById<TextView>(R.id.tvHeaderText).text.toString()

    /**
     * Drags the feed down past the refresh distance, as a finger does; the layout then calls its listener at the end of the
     * spinner's animation, which Robolectric does not draw, so the test makes that call.
     */
    private fun FragmentActivity.pullToRefresh() {
        val layout = screen(R.id.nav_host_fragment).requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        // SwipeRefreshLayout starts a pull only when its child cannot scroll up, so the list is
        // scrolled to the top and the wait confirms it.
        list().scrollToPosition(0)
        until { !list().canScrollVertically(-1) }
        // All events share one down time, as the events of one gesture do, while each gets the
        // current uptime as its event time.
        val time = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) = MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, 200f, y, 0).also {
            // Each event is dispatched to the layout, then recycled, since obtain takes it from a
            // shared pool.
            layout.dispatchTouchEvent(it)
            it.recycle()
        }
        touch(MotionEvent.ACTION_DOWN, 100f)
        // From y 150 to 1500 in steps of 50: 28 moves, a drag of 1400 pixels from the down at 100,
        // enough to set isRefreshing, which is asserted next.
        for (y in 150..1500 step 50) touch(MotionEvent.ACTION_MOVE, y.toFloat())
        touch(MotionEvent.ACTION_UP, 1500f)
        assertTrue(layout.isRefreshing)
        // mListener is a private field read by reflection; getDeclaredField throws
        // NoSuchFieldException if the library has no field by that name.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /**
     * createdFromResId is the resource id the drawable was made from, so the heart's state is
     * compared as R.drawable ids.
     */
    private fun drawable(button: View) = shadowOf((button as ImageView).drawable).createdFromResId

    @Test
    fun feedShowsTheFollowedUsersPostsNewestFirstWithTheCorrelationDialogOnTheFirstVisitAndRefreshesOnPull() {
        signedIn { activity ->
            activity.dialog("CorrelationDialog").dialog!!.findViewById<View>(R.id.ok_btn).performClick()
            assertFalse(localStorage.isTimelineFirstTime)
            val bar = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
            assertEquals(5, bar.menu.size())
            assertEquals(R.id.fragmentTimeline, bar.selectedItemId)
            assertTrue(activity.screen(R.id.nav_host_fragment) is FragmentTimeline)
            until { backend.users[1]!!.fields["country_code"] == getDeviceCountryCode(activity) }
            assertEquals("Blue Hour", activity.title(0))
            assertTrue(shows(activity.card(0), "nina"))
            assertTrue(shows(activity.card(1), "frank"))
            // The item at position 2 of currentList is an ads entry, after the first two posts.
            assertEquals("ads", activity.adapter().currentList!![2]!!.type)
            // On a non-pro account the ad container at card 5 is visible; the pro test expects
            // GONE.
            assertEquals(View.VISIBLE, activity.card(5).findViewById<View>(R.id.unified_ad_container).visibility)

            // A rating for movie 124 is added on the server; after the pull, the first card's
            // title must be that movie's.
            backend.ratings += Rating(99, 7, 124, 4.0, "Worth the wait.", false, 1800000000)
            activity.pullToRefresh()
            until { activity.title(0) == backend.movies[124]!!.title }
        }
    }

    @Test
    fun promotedMovieIsReportedShownAndItsMovieAndPromoterTapsAreCounted() {
        signedIn { activity ->
            val promotion = backend.promotions.single()
            assertEquals(backend.movies[promotion.movieId]!!.title, activity.title(2))
            // Viewing card 2 must be reported, so views reaches at least 1.
            until { promotion.views >= 1 }
            activity.card(2).findViewById<View>(R.id.ivPosterBackground).performClick()
            until { activity.destination() == R.id.movieFragment && promotion.clicks == 1 }
            // Back returns to the timeline, whose card 2 then leads to the promoter.
            activity.onBackPressedDispatcher.onBackPressed()
            until { activity.destination() == R.id.fragmentTimeline }
            activity.card(2).findViewById<View>(R.id.user_view).performClick()
            until { activity.destination() == R.id.actorFragment && promotion.promoterClicks == 1 }
        }
    }

    @Test
    fun heartLikesAndUnlikesAPost() {
        signedIn { activity ->
            activity.card(0)
            // The record the server should hold after the tap, built from the first item's id; the
            // waits test membership in backend.likes by equality.
            val like = Like(1, "rating", activity.adapter().currentList!![0]!!.id)
            activity.card(0).findViewById<View>(R.id.like_btn).performClick()
            until { like in backend.likes && drawable(activity.card(0).findViewById(R.id.like_btn)) == R.drawable.ic_liked }
            assertTrue(activity.adapter().currentList!![0]!!.liked)
            // The post starts at 2 likes: 3 after the like, back to 2 after the unlike.
            assertEquals(3, activity.adapter().currentList!![0]!!.likes)
            activity.card(0).findViewById<View>(R.id.like_btn).performClick()
            until { like !in backend.likes && drawable(activity.card(0).findViewById(R.id.like_btn)) == R.drawable.ic_like }
            assertEquals(2, activity.adapter().currentList!![0]!!.likes)
        }
    }

    @Test
    fun likesListShowsWhoLikedWithFollowButtonsAndOpensTheirProfile() {
        signedIn { activity ->
            activity.card(0).findViewById<View>(R.id.tvLikes).performClick()
            until { activity.screen(R.id.nav_host_fragment) is LikesFragment }
            val users = { activity.screen(R.id.nav_host_fragment).requireView().findViewById<RecyclerView>(R.id.likes_users_recycler) }
            // A lambda, so each use finds grace's row again after the follow state changes.
            val grace = { rowShowing(users, "grace") }
            assertTrue(grace().findViewById<View>(R.id.btnFriendUnfollow).isShown)
            grace().findViewById<View>(R.id.btnFriendUnfollow).performClick()
            // Each tap is checked on the server with isFollowing(1, 7) and in the row's follow or
            // unfollow button.
            until { !backend.isFollowing(1, 7) && grace().findViewById<View>(R.id.btnFriendFollow).isShown }
            grace().findViewById<View>(R.id.btnFriendFollow).performClick()
            until { backend.isFollowing(1, 7) && grace().findViewById<View>(R.id.btnFriendUnfollow).isShown }
            rowShowing(users, "frank").performClick()
            until { activity.destination() == R.id.profileFragment }
            // From the likes list the profile gets frank's id 6 as a long argument.
            assertEquals(6L, activity.findNavController(R.id.nav_host_fragment).currentBackStackEntry!!.arguments!!.getLong("id"))
        }
    }

    @Test
    fun aPostsAvatarOpensItsAuthorsProfile() {
        signedIn { activity ->
            activity.card(1).findViewById<View>(R.id.avatar_imageview).performClick()   // frank's post
            until { activity.destination() == R.id.profileFragment }
            // From a post's avatar the profile gets a RatersUserModel parcel instead of an id.
            val user = activity.findNavController(R.id.nav_host_fragment).currentBackStackEntry!!.arguments!!.getParcelable<RatersUserModel>("user")
            assertEquals(6L, user!!.id)
        }
    }

    @Test
    fun sharingAPostSendsItsLink() {
        signedIn { activity ->
            activity.card(0).findViewById<View>(R.id.add_btn).performClick()
            activity.dialog("bottomsheet").requireView().findViewById<View>(R.id.bottom_share_feed).performClick()
            val sent = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_SEND, sent.action)
            // The shared text is the server's url, then /feed/rating/, then the first item's id.
            assertEquals("${backend.url}/feed/rating/${activity.adapter().currentList!![0]!!.id}", sent.getStringExtra(Intent.EXTRA_TEXT))
        }
    }

    @Test
    fun reportingAPostBlocksItsAuthorAndTheFeedComesBackWithoutThem() {
        signedIn { activity ->
            activity.card(0).findViewById<View>(R.id.add_btn).performClick()
            activity.dialog("bottomsheet").requireView().findViewById<View>(R.id.bottom_report).performClick()
            // Reporting the first post makes the server hold a block between users 1 and 5.
            until { Block(1, 5) in backend.blocks }
            val thanks = activity.dialog("user_message_dialog").dialog!!
            assertTrue(thanks.findViewById<TextView>(R.id.tvMessage).text.startsWith("Thank you for your feedback!"))
            thanks.findViewById<View>(R.id.btnOk).performClick()
            // Requires a non-empty feed with no item from user 5, so an empty list during reload
            // does not pass.
            until { activity.adapter().currentList.orEmpty().let { feed -> feed.isNotEmpty() && feed.none { it?.user?.id == 5L } } }
        }
    }

    @Test
    fun feedLongerThanAPageLoadsTheNextPagesWhenScrolled() {
        signedIn { activity ->
            activity.card(20)
            until { activity.adapter().itemCount == 30 }
            assertEquals(29, activity.adapter().currentList!!.count { it?.type != "ads" })
        }
    }

    @Test
    fun proUserFeedHasNoAdSlot() {
        signedIn(pro = true) { activity ->
            assertEquals(View.GONE, activity.card(5).findViewById<View>(R.id.unified_ad_container).visibility)
        }
    }

    @Test
    fun unauthorizedReplyLogsOutAndReturnsToSplash() {
        signedIn { activity ->
            activity.card(0)
            // The invalid token makes the next request unauthorized, and the pull sends one.
            localStorage.authToken = "expired"
            activity.pullToRefresh()
            until { shadowOf(activity).peekNextStartedActivity()?.component?.className == SplashActivity::class.java.name }
            // The activity is finishing once Splash has started.
            assertTrue(activity.isFinishing)
            // The network thread clears the token (which starts Splash) before the signed-in flag.
            until { !localStorage.isSignedUser }
        }
    }
}
