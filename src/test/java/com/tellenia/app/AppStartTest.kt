/*
 * Checks app startup under Robolectric with a local backend that BackendRule starts and names in
 * backend.url before each test. The first test asks Koin to build every definition, giving a Long
 * id to the view models that need one. The second runs the status level sync through
 * MainActivityViewModel. It then polls Room until the levels the backend serves show up.
 */
package com.tellenia.app

import androidx.test.core.app.ApplicationProvider
import com.tellenia.app.activity.main.MainActivityViewModel
import com.tellenia.app.fragment.profile.fragments.all_posts.vm.FragmentAllPostsViewModel
import com.tellenia.app.fragment.profile.fragments.discussions.vm.FragmentDiscussionsViewModel
import com.tellenia.app.fragment.profile.fragments.followers.vm.FollowersViewModel
import com.tellenia.app.fragment.profile.fragments.following.vm.FollowinglistViewModel
import com.tellenia.app.fragment.profile.fragments.ratelist.vm.RatelistViewModel
import com.tellenia.app.fragment.profile.fragments.reviews.vm.FragmentReviewsViewModel
import com.tellenia.app.fragment.profile.fragments.statistics.vm.StatisticsViewModel
import com.tellenia.app.fragment.profile.fragments.watchlist.vm.WatchListViewModel
import com.tellenia.data.dao.UserStatusLevelsDao
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.model.user.RatersUser
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.runner.RunWith
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import org.koin.core.parameter.parametersOf
import org.koin.test.check.checkModules
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The start: RatersApp with its 29 Koin modules and the SDKs, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * JUnit needs the Rule annotation on the getter, which is what the get: use-site target gives.
     * The rule runs before and after each test.
     */
    @get:Rule
    val backendRule = BackendRule()
    /**
     * server is lateinit and only set in the rule's before(), so this is read on each access
     * rather than stored.
     */
    private val backend get() = backendRule.server
    private val koin get() = KoinContextHandler.get()


    @Test
    fun everyDefinitionOfTheAppsModulesResolves() {
        // Robolectric creates the manifest's application before the test, and this checks that it
        // is RatersApp.
        assertTrue(ApplicationProvider.getApplicationContext<android.app.Application>() is RatersApp)
        koin.checkModules {
            // These view models take a Long parameter at creation, so checkModules is given one
            // per type. Without it, their definitions would fail to resolve.
            create<WatchListViewModel> { parametersOf(1L) }
            create<RatelistViewModel> { parametersOf(1L) }
            create<FollowinglistViewModel> { parametersOf(1L) }
            create<FollowersViewModel> { parametersOf(1L) }
            create<StatisticsViewModel> { parametersOf(1L) }
            create<FragmentReviewsViewModel> { parametersOf(1L) }
            create<FragmentDiscussionsViewModel> { parametersOf(1L) }
            create<FragmentAllPostsViewModel> { parametersOf(1L) }
        }
    }

    @Test
    fun statusLevelSyncStoresTheLevelsInRoom() {
        val localStorage = koin.get<LocalStorage>()
        // A stored user with id 1 is set up before the sync starts.
        localStorage.userId = 1L
        localStorage.user = RatersUser(id = 1L, isFollowing = false, userLevel = null, isBlocked = false,
            emailVerified = true, emailNeedToChange = false)
        val dao = koin.get<UserStatusLevelsDao>()
        // Room rejects queries on the main thread by default, and the Robolectric test runs on it,
        // so the DAO is read on this executor.
        val io = Executors.newSingleThreadExecutor()
        try {
            koin.get<MainActivityViewModel>().syncUserStatusLevels()
            var levels = emptyList<String>()
            // The loop waits at most about 5 seconds: 100 tries with a 50 ms sleep each.
            for (i in 0 until 100) {
                // Robolectric's main looper is paused, so the work the sync posts there only runs
                // when it is idled here.
                ShadowLooper.idleMainLooper()
                levels = io.submit<List<String>> { dao.getUserStatusLevels().map { it.name } }.get()
                if (levels.isNotEmpty()) break
                Thread.sleep(50)
            }
            // The names must match the backend's levels in the same order. If nothing arrives, an
            // empty list is compared and the test fails.
            assertEquals(backend.levels.map { it.name }, levels)
        } finally {
            io.shutdown()
        }
    }
}
