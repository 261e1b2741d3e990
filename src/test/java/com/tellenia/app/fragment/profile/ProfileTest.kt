/*
 * Exercises the profile screens under Robolectric against the server held by BackendRule, signed
 * in as alice. myProfile signs in, selects the profile tab and hands until a condition that
 * requires ProfileFragment on screen with its header row present. profileOf builds on it by going
 * through alice's followers list to another user's profile. The extension helpers reach the
 * ViewPager's current page through its adapter's instantiateItem, then that page's lists, header
 * row and tab titles, so each test reads whichever page is selected. Tests act by clicks, then
 * compare the backend's follows, blocks and likes, or the started intents, with what the screen
 * shows.
 */
package com.tellenia.app.fragment.profile

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager.widget.ViewPager
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.highlight.Highlight
import com.google.android.material.tabs.TabLayout
import com.tellenia.app.BackendRule
import com.tellenia.app.R
import com.tellenia.app.asked
import com.tellenia.app.destination
import com.tellenia.app.dialog
import com.tellenia.app.dialog.CorrelationDialog
import com.tellenia.app.dialog.userStatus.GotNewStatusDialog
import com.tellenia.app.dialog.userStatus.UserStatusDialog
import com.tellenia.app.fragment.actor.ui.ActorFragment
import com.tellenia.app.fragment.profile.fragments.followers.ui.FollowersFragment
import com.tellenia.app.fragment.profile.fragments.following.ui.FollowinglistFragment
import com.tellenia.app.fragment.profile.fragments.getpro.ui.GetProFragment
import com.tellenia.app.fragment.profile.fragments.statistics.ui.StatisticsFragment
import com.tellenia.app.fragment.profile.ui.ProfileFragment
import com.tellenia.app.list
import com.tellenia.app.rowShowing
import com.tellenia.app.screen
import com.tellenia.app.shows
import com.tellenia.app.signedIn
import com.tellenia.app.tab
import com.tellenia.app.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.Block
import standin.backend.Follow
import standin.backend.correlation

/**
 * Jobs 47-57 and 22 from the profile tab, signed in as alice (rated 101 with a review and 102; follows nina, frank and
 * grace; followed by nina and frank). Other users' profiles are reached through alice's followers list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ProfileTest {
    /**
     * JUnit reads rules through a public getter, so the annotation targets the property's getter;
     * the rule supplies the server that every test reads as backend.
     */
    @get:Rule
    val backendRule = BackendRule()

    /**
     * A getter, not a stored value, so the server is read from the rule each time a test touches
     * it.
     */
    private val backend get() = backendRule.server

    /**
     * pro is passed straight to signedIn; the default false gives the non-pro alice that job47
     * expects.
     */
    private fun myProfile(pro: Boolean = false, test: (FragmentActivity) -> Unit) = signedIn(pro) { activity ->
        activity.tab(R.id.profileFragment)
        // ProfileFragment can already be the screen before its page list has drawn a first row,
        // and header() stays null until then; every header()!! call further on relies on this
        // condition.
        until { activity.screen(R.id.nav_host_fragment) is ProfileFragment && activity.header() != null }
        test(activity)
    }

    /** Opens [name]'s profile from alice's followers list (nina and frank follow alice). */
    private fun profileOf(name: String, test: (FragmentActivity) -> Unit) = myProfile { activity ->
        val fullName = backend.users.values.first { it.username == name }.let { "${it.firstName} ${it.lastName}" }
        // Nina and frank are the users who follow alice, so only their rows can be picked here.
        activity.header()!!.findViewById<View>(R.id.followersButton).performClick()
        until { activity.screen(R.id.nav_host_fragment) is FollowersFragment }
        rowShowing(activity.list(R.id.recycler_list), name).performClick()
        // The other profile is also a ProfileFragment, so the screen type alone matches before
        // navigation is done; only a header showing the user's "first last" name, built from the
        // backend's record for that username, marks the new profile.
        until { activity.screen(R.id.nav_host_fragment) is ProfileFragment && activity.header()?.let { shows(it, fullName) } == true }
        test(activity)
    }

    /** The profile's page that shows. */
    private fun FragmentActivity.page(): Fragment =
        screen(R.id.nav_host_fragment).requireView().findViewById<ViewPager>(R.id.viewPager).let { it.adapter!!.instantiateItem(it, it.currentItem) as Fragment }

    /**
     * requireView throws while the page has no view yet; header() wraps this call in runCatching
     * and turns that into null.
     */
    private fun FragmentActivity.pageList(id: Int): RecyclerView = page().requireView().findViewById(id)

    /** The profile's header: the first row of the Profile page's list. */
    private fun FragmentActivity.header(): View? =
        runCatching { pageList(R.id.timeline_list).getChildAt(0) }.getOrNull()?.takeIf { it.findViewById<View>(R.id.profile_name) != null }

    /**
     * Both the tabs and the pager are looked up under the current screen's view, so they follow
     * whichever profile is on top.
     */
    private fun FragmentActivity.tabs() = screen(R.id.nav_host_fragment).requireView().findViewById<TabLayout>(R.id.tabLayout)

    /**
     * Titles are read from each tab's custom view text, so counts such as "Rated (2)" are seen as
     * drawn; the !! calls mean every tab must have a custom view.
     */
    private fun FragmentActivity.tabTitles() = tabs().let { tabs -> (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.text).text.toString() } }

    /**
     * Titles carry counts, so tabs are matched by prefix: "Rated" finds "Rated (3)".
     */
    private fun FragmentActivity.openTab(title: String) {
        // Tabs can still be building when this is called, so the title must exist before its index
        // is taken; otherwise indexOfFirst would give -1.
        until { tabTitles().any { it.startsWith(title) } }
        val index = tabTitles().indexOfFirst { it.startsWith(title) }
        // The page fragment is kept before the click so the new page can be told apart by
        // identity.
        val before = page()
        tabs().getTabAt(index)!!.view.performClick()
        // !== compares instances, so this holds only once the pager reports another fragment as
        // its current item.
        until { page() !== before }
    }

    /** The dialog that the current profile page shows under [tag]. */
    private fun FragmentActivity.pageDialog(tag: String) = dialog(tag) { page() }

    /**
     * header()!! throws if the header row is not drawn, so callers use this only after a header
     * check.
     */
    private fun FragmentActivity.headerView(id: Int): View = header()!!.findViewById(id)

    @Test
    fun job47_myProfileShowsTheHeaderTheFiveTabsAndUpgradeToGetProForANonProUser() = myProfile { activity ->
        backend.asked("/api/getMyProfile")
        // Tab counts can arrive after the header, so this holds until the fifth title reads "Rated
        // (2)" before the full list is compared.
        until { activity.tabTitles()[4] == "Rated (2)" }
        // On the user's own profile "To watch" is the second tab.
        assertEquals(listOf("Profile", "To watch (0)", "Reviews (1)", "Discussions (0)", "Rated (2)"), activity.tabTitles())
        assertTrue(shows(activity.header()!!, "Alice Walker"))
        // For a non-pro owner the upgrade button is visible and the statistics button is not
        // shown.
        assertEquals(View.VISIBLE, activity.headerView(R.id.upgradeToProButton).visibility)
        assertFalse(activity.headerView(R.id.statisticsButton).isShown)
        // Three rows in all, the first being the header row.
        until { activity.pageList(R.id.timeline_list).adapter!!.itemCount == 3 }
        activity.headerView(R.id.upgradeToProButton).performClick()
        until { activity.screen(R.id.nav_host_fragment) is GetProFragment }
    }

    @Test
    fun job48_anotherUsersProfileShowsTheirTabsAndTheMatchBarWithItsExplanation() = profileOf("nina") { activity ->
        until { activity.tabTitles()[1].startsWith("Reviews") }
        // On another user's profile "Reviews" comes second and "To watch" moves to last.
        assertEquals(listOf("Profile", "Reviews (2)", "Discussions (3)", "Rated (3)", "To watch (0)"), activity.tabTitles())
        // Users 1 and 5 are alice and nina, the same ids as Follow(1, 5) in job49; the header must
        // show the backend's correlation for the pair followed by "%".
        val match = backend.correlation(backend.users[1]!!, backend.users[5]!!)
        assertEquals("$match%", (activity.headerView(R.id.tvProgressPercent) as TextView).text.toString())
        activity.headerView(R.id.user_progress_text).performClick()
        // pageDialog looks up the tag on the current page, so the dialog belongs to the profile
        // page.
        assertTrue(activity.pageDialog("CorrelationDialog") is CorrelationDialog)
    }

    @Test
    fun job48_theDeepLinkByUserNameOpensThatProfile() = myProfile { activity ->
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse("raters://profile?userName=grace")))
        // The profile is found by name, so the query "grace" is expected to reach /user-suggest.
        backend.asked("/user-suggest", "query" to "grace")
        until { activity.header()?.let { shows(it, "Grace Lin") } == true }
        // Her tabs and posts have come in too (a reply still on its way when the test ends reaches the next one).
        until { activity.tabTitles()[1].startsWith("Reviews") && activity.pageList(R.id.timeline_list).adapter!!.itemCount > 1 }
    }

    @Test
    fun job49_followAndUnfollowFromTheHeader() = profileOf("nina") { activity ->
        activity.headerView(R.id.profile_unfollow).performClick()
        // The backend must drop the follow and the header must swap to the follow button; either
        // alone does not satisfy the condition.
        until { Follow(1, 5) !in backend.follows && activity.headerView(R.id.profile_follow).isShown }
        activity.headerView(R.id.profile_follow).performClick()
        until { Follow(1, 5) in backend.follows && activity.headerView(R.id.profile_unfollow).isShown }
    }

    @Test
    fun job50_51_followersAndFollowingsListsFilterByNameAndFollowInline() {
        // The follow from user 2 is added and recount run before sign-in, so the profile loaded
        // afterwards includes bob among alice's followers.
        backend.follows += Follow(2, 1)
        backend.recount(backend.users[1]!!)
        myProfile { activity ->
            activity.headerView(R.id.followingButton).performClick()
            until { activity.screen(R.id.nav_host_fragment) is FollowinglistFragment }
            // Alice follows exactly these three users.
            listOf("nina", "frank", "grace").forEach { rowShowing(activity.list(R.id.recycler_list), it) }
            until { activity.list(R.id.recycler_search)().adapter!!.itemCount == 3 }  // the search list has settled too
            // The search bar is inside the followings screen's own search_view, not the app bar.
            activity.screen(R.id.nav_host_fragment).requireView().findViewById<View>(R.id.search_view).findViewById<EditText>(R.id.search_bar_text).setText("gra")
            backend.asked("/api/getUserFollowings", "name" to "gra")
            // Of the three followings, only "grace" contains "gra".
            until { activity.list(R.id.recycler_search)().adapter!!.itemCount == 1 }
            rowShowing(activity.list(R.id.recycler_search), "grace")
            activity.onBackPressedDispatcher.onBackPressed()
            // Going back rebuilds the profile, so the header is awaited before headerView is used.
            until { activity.header() != null }
            activity.headerView(R.id.followersButton).performClick()
            until { activity.screen(R.id.nav_host_fragment) is FollowersFragment }
            // Alice does not follow bob yet, so his row offers the follow button inline.
            rowShowing(activity.list(R.id.recycler_list), "bob").findViewById<View>(R.id.btnFriendFollow).performClick()
            until { Follow(1, 2) in backend.follows }
            // After the follow, the same row must swap to the unfollow button.
            until { rowShowing(activity.list(R.id.recycler_list), "bob").findViewById<View>(R.id.btnFriendUnfollow).isShown }
        }
    }

    @Test
    fun job52_blockingHidesTheUsersPostsAndUnblockingBringsThemBack() = profileOf("nina") { activity ->
        until { activity.pageList(R.id.timeline_list).adapter!!.itemCount > 1 }
        activity.headerView(R.id.moreButton).performClick()
        // While nina is not blocked, the sheet's main action blocks her.
        activity.pageDialog("profilebottomsheet").requireView().findViewById<View>(R.id.bottom_action_button).performClick()
        until { Block(1, 5) in backend.blocks }
        // Matched on the opening words only.
        assertTrue(activity.pageDialog("user_message_dialog").requireDialog().findViewById<TextView>(R.id.tvMessage).text.startsWith("Thank you"))
        // With nina blocked, only the header row is left.
        until { activity.pageList(R.id.timeline_list).adapter!!.itemCount == 1 }
        activity.headerView(R.id.moreButton).performClick()
        val sheet = activity.pageDialog("profilebottomsheet").requireView()
        // The same button now carries the unblock text.
        assertEquals(activity.getString(R.string.Action_Unblock), (sheet.findViewById<View>(R.id.bottom_action_button) as TextView).text.toString())
        sheet.findViewById<View>(R.id.bottom_action_button).performClick()
        until { Block(1, 5) !in backend.blocks && activity.pageList(R.id.timeline_list).adapter!!.itemCount > 1 }
        activity.headerView(R.id.moreButton).performClick()
        // tvReport also ends with nina in the backend's blocks.
        activity.pageDialog("profilebottomsheet").requireView().findViewById<View>(R.id.tvReport).performClick()
        until { Block(1, 5) in backend.blocks }
    }

    @Test
    fun job53_shareMyProfileLink() = myProfile { activity ->
        activity.headerView(R.id.profile_share_with_friends).performClick()
        // nextStartedActivity takes the intent off Robolectric's queue, so it is read only once.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The shared text is the backend's url, then "/profile/" and the username, wrapped inside
        // the chooser's EXTRA_INTENT.
        assertEquals("${backend.url}/profile/alice", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun job54_aNewLevelIsCelebratedAndClosedAndTheStatusShowsItsLevels() {
        // Set before sign-in, so the profile opens with the new level already flagged.
        backend.users[1]!!.newLevel = true
        myProfile { activity ->
            assertTrue(activity.pageDialog("CorrelationDialog") is GotNewStatusDialog)
            backend.asked("/api/closeLevel")
            activity.pageDialog("CorrelationDialog").dismiss()
            activity.headerView(R.id.tvUserStatus).performClick()
            // The same tag is reused by the status dialog, so its type is checked before its
            // contents are read.
            until { activity.page().childFragmentManager.findFragmentByTag("CorrelationDialog") is UserStatusDialog }
            assertTrue(activity.pageDialog("CorrelationDialog").requireDialog().window!!.decorView.let { shows(it, "Your status: Newbie") })
        }
    }

    @Test
    fun job55_statisticsOfAProOwner() {
        // The backend field and pro = true both make alice a pro owner for this test.
        backend.users[1]!!.fields["pro_active"] = "1"
        myProfile(pro = true) { activity ->
            assertFalse(activity.headerView(R.id.upgradeToProButton).isShown)
            activity.headerView(R.id.statisticsButton).performClick()
            until { activity.screen(R.id.nav_host_fragment) is StatisticsFragment }
            backend.asked("/statistic", "user_id" to "1")
            val view = activity.screen(R.id.nav_host_fragment).requireView()
            until { shows(view.findViewById(R.id.hoursButton), "2") }
            val chart = view.findViewById<BarChart>(R.id.statisticsChart)
            // First entry of data set 0 with a value above zero, so the highlight lands on a bar
            // that has films.
            val bar = chart.data.getDataSetByIndex(0).let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it) }.first { it.y > 0 } }
            // Highlight takes x, data set index 0 and stack index -1; passing true calls the
            // chart's listener, which fills movie_count_value.
            chart.highlightValue(Highlight(bar.x, 0, -1), true)
            // A bar with y = 3.0 should show "3".
            assertEquals(bar.y.toInt().toString(), view.findViewById<TextView>(R.id.movie_count_value).text.toString())
            // Actor rows in the statistics open the actor screen.
            rowShowing(activity.list(R.id.actors_recycler), "Iris Vale").performClick()
            until { activity.screen(R.id.nav_host_fragment) is ActorFragment }
        }
    }

    @Test
    fun anotherNonProUsersStatisticsButtonIsDisabled() = profileOf("frank") { activity ->
        assertTrue(activity.headerView(R.id.statisticsButton).isShown)
        assertFalse(activity.headerView(R.id.statisticsButton).isEnabled)
        assertFalse(activity.headerView(R.id.upgradeToProButton).isShown)
    }

    @Test
    fun job56_aRatedOrToWatchMovieOpensItsThread() = profileOf("frank") { activity ->
        activity.openTab("Rated")
        // childCount counts drawn rows, so it stays 0 until the list has been laid out.
        until { activity.pageList(R.id.rate_recycler).childCount > 0 }
        activity.pageList(R.id.rate_recycler).getChildAt(0).performClick()
        until { activity.destination() == R.id.fragmentComments }
        // A rated card opens its thread with type "rating".
        backend.asked("/api/getFeedDetails", "type" to "rating")
        activity.onBackPressedDispatcher.onBackPressed()
        until { activity.screen(R.id.nav_host_fragment) is ProfileFragment }
        activity.openTab("To watch")
        // Frank has one movie to watch.
        until { activity.pageList(R.id.watch_recycler).childCount == 1 }
        activity.pageList(R.id.watch_recycler).getChildAt(0).performClick()
        until { activity.destination() == R.id.fragmentComments }
        // The watch card opens its thread with type "watch" and movie id 110.
        backend.asked("/api/getFeedDetails", "type" to "watch", "id" to "110")
        until { shows(activity.screen(R.id.nav_host_fragment).requireView(), "Blue Hour") }
    }

    @Test
    fun job56_anEmptyWatchListLeadsToSearch() = myProfile { activity ->
        activity.openTab("To watch")
        // The safe calls let this condition stay false while the page has no view yet.
        until { activity.page().view?.findViewById<View>(R.id.empty_recycler)?.isShown == true }
        // The empty list's first row is its call to action.
        activity.pageList(R.id.rate_recycler_empty).getChildAt(0).performClick()
        until { activity.destination() == R.id.searchFragment }
    }

    @Test
    fun job57_reviewsAndDiscussionsTabsListThePostsWithTheirCardActions() = profileOf("nina") { activity ->
        activity.openTab("Discussions")
        // These lists have no header row: three discussions, matching the "Discussions (3)" tab of
        // job48.
        until { activity.pageList(R.id.timeline_list).adapter!!.itemCount == 3 }
        activity.openTab("Reviews")
        // Two reviews, matching "Reviews (2)".
        until { activity.pageList(R.id.timeline_list).adapter!!.itemCount == 2 }
        activity.pageList(R.id.timeline_list).getChildAt(0).findViewById<View>(R.id.like_btn).performClick()
        // Alice is user 1; the like is recorded with type "rating".
        until { backend.likes.any { it.userId == 1L && it.type == "rating" } }
        activity.pageList(R.id.timeline_list).getChildAt(0).findViewById<View>(R.id.comment_btn).performClick()
        until { activity.destination() == R.id.fragmentComments }
    }

    @Test
    fun anotherUsersDiscussionCardReportsByEmailAndSharesThePostsLink() = profileOf("nina") { activity ->
        activity.openTab("Discussions")
        until { activity.pageList(R.id.timeline_list).adapter!!.itemCount == 3 }
        // Report must start a SENDTO intent and share a SEND intent.
        for ((button, action) in listOf(R.id.bottom_report to Intent.ACTION_SENDTO, R.id.bottom_share_feed to Intent.ACTION_SEND)) {
            // The menu is opened again on each pass, once for each action.
            activity.pageList(R.id.timeline_list).getChildAt(0).findViewById<View>(R.id.add_btn).performClick()
            activity.dialog("bottomsheet").requireView().findViewById<View>(button).performClick()   // shown by the profile
            assertEquals(action, shadowOf(activity).nextStartedActivity.action)
        }
    }

    @Test
    fun job25_removingMyRatingDropsItsCardFromMyProfile() = myProfile { activity ->
        until { activity.pageList(R.id.timeline_list).adapter!!.itemCount == 3 }
        // Row 0 is the header, so row 1 is the first post.
        activity.pageList(R.id.timeline_list).getChildAt(1).findViewById<View>(R.id.rateItButton).performClick()
        activity.pageDialog("bottomsheet").requireView().findViewById<View>(R.id.bottom_rate_remove).performClick()
        // The removed card is gone: two rows, the second now showing "The Long Harbour".
        until { activity.pageList(R.id.timeline_list).let { it.adapter!!.itemCount == 2 && shows(it.getChildAt(1), "The Long Harbour") } }
    }

    @Test
    fun job22_reportAPostByEmailFromTheProfile() = myProfile { activity ->
        until { activity.pageList(R.id.timeline_list).adapter!!.itemCount == 3 }
        // Row 1 is the first post after the header.
        activity.pageList(R.id.timeline_list).getChildAt(1).findViewById<View>(R.id.add_btn).performClick()
        activity.pageDialog("bottomsheet").requireView().findViewById<View>(R.id.bottom_report).performClick()
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The mail intent carries "mailto:" with no address.
        assertEquals("mailto:", mail.dataString)
    }
}
