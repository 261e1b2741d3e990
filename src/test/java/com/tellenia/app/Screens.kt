package com.tellenia.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.activity.main.MainActivity
import com.tellenia.app.activity.splash.SplashActivity
import com.tellenia.app.fragment.profile.ui.ProfileFragment
import com.tellenia.app.fragment.settings.ui.SettingsFragment
import com.tellenia.app.utils.PresentationMappers
import com.tellenia.app.view.AppBar
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.usecase.auth.LoginWithEmailUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer
import java.time.Duration

/** Runs the main looper (with its clock, for delays and animations) until [condition] holds. */
fun until(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(5)
    }
}

/** The screen the nav host [hostId] shows. */
fun FragmentActivity.screen(hostId: Int): Fragment =
    (supportFragmentManager.findFragmentById(hostId) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

/** Signs alice in as the e-mail login does, lets SplashActivity start MainActivity (on the timeline) and runs [test] on it. */
fun signedIn(pro: Boolean = false, test: (FragmentActivity) -> Unit) {
    val localStorage = KoinContextHandler.get().get<LocalStorage>()
    val result = runBlocking {
        KoinContextHandler.get().get<LoginWithEmailUseCase>()(LoginWithEmailUseCase.Params("alice@example.com", "alicepass1"))
    }.getOrThrow()
    localStorage.authToken = result.authToken
    localStorage.user = PresentationMappers.mapToRatersUser(result.userData!!).copy(proActive = pro)
    localStorage.userId = result.userData!!.id
    localStorage.isSignedUser = true
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    until { shadowOf(splash).peekNextStartedActivity() != null }
    val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity)
    test(main.setup().get())
}

/** Signs alice in and opens the settings screen by the settings button of her profile. */
fun settings(test: (FragmentActivity) -> Unit) = signedIn { activity ->
    activity.tab(R.id.profileFragment)
    var button: View? = null
    until { button = (activity.screen(R.id.nav_host_fragment) as? ProfileFragment)?.view?.findViewById(R.id.settingsButton); button != null }
    button!!.performClick()
    until { activity.screen(R.id.nav_host_fragment) is SettingsFragment }
    test(activity)
}

/** A tap on the app bar's button [id] (which takes one tap in 600 ms). */
fun FragmentActivity.appBarButton(id: Int) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    findViewById<AppBar>(R.id.appbar).findViewById<View>(id).performClick()
}

/** The stand-in has been asked [path] with these parameters. */
fun BackendServer.asked(path: String, vararg params: Pair<String, String>) =
    until { calls.any { call -> call.path == path && params.all { (k, v) -> call.params[k]?.toString() == v } } }

/** A tap on the bottom navigation's item [id]. */
fun FragmentActivity.tab(id: Int) = findViewById<View>(R.id.bottom_navigation).findViewById<View>(id).performClick()

fun FragmentActivity.destination() = findNavController(R.id.nav_host_fragment).currentDestination?.id

/** The row at [position] of the current screen's list [listId], scrolled into view. */
fun FragmentActivity.item(listId: Int, position: Int): View {
    var item: View? = null
    until {
        val list = screen(R.id.nav_host_fragment).requireView().findViewById<RecyclerView>(listId)
        list.scrollToPosition(position)
        item = list.findViewHolderForAdapterPosition(position)?.itemView
        item != null
    }
    return item!!
}

/** The dialog the current screen (or the [owner] fragment) shows under [tag], once it shows. */
fun FragmentActivity.dialog(tag: String, owner: () -> Fragment = { screen(R.id.nav_host_fragment) }): DialogFragment {
    var dialog: DialogFragment? = null
    until { dialog = owner().childFragmentManager.findFragmentByTag(tag) as? DialogFragment; dialog?.dialog?.isShowing == true }
    return dialog!!
}

/** The current screen's list [id], looked up anew on each call. */
fun FragmentActivity.list(id: Int) = { screen(R.id.nav_host_fragment).requireView().findViewById<RecyclerView>(id) }

/** The row showing [text] in the list [list] gives (or in a list within its rows), scrolling on (down or across) to it. */
fun rowShowing(list: () -> RecyclerView, text: String): View {
    var found: View? = null
    until { found = row(list(), text); found ?: list().scrollBy(100, 100); found != null }
    return found!!
}

private fun row(list: RecyclerView, text: String): View? = (0 until list.childCount).map { list.getChildAt(it) }
    .firstNotNullOfOrNull { child -> nested(child).firstNotNullOfOrNull { row(it, text) } ?: child.takeIf { shows(it, text) } }

private fun nested(view: View): List<RecyclerView> = if (view is RecyclerView) listOf(view)
    else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { nested(group.getChildAt(it)) } }.orEmpty()

fun shows(view: View, text: String): Boolean =
    view.isShown && (view as? TextView)?.text?.toString() == text ||
        view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), text) }
