package com.tellenia.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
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

/** The row showing [text] in the list [list] gives (or in a list within its rows), scrolling down to it. */
fun rowShowing(list: () -> RecyclerView, text: String): View {
    var found: View? = null
    until { found = row(list(), text); found ?: list().scrollBy(0, 100); found != null }
    return found!!
}

private fun row(list: RecyclerView, text: String): View? = (0 until list.childCount).map { list.getChildAt(it) }
    .firstNotNullOfOrNull { child -> nested(child).firstNotNullOfOrNull { row(it, text) } ?: child.takeIf { shows(it, text) } }

private fun nested(view: View): List<RecyclerView> = if (view is RecyclerView) listOf(view)
    else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { nested(group.getChildAt(it)) } }.orEmpty()

fun shows(view: View, text: String): Boolean =
    view.isShown && (view as? TextView)?.text?.toString() == text ||
        view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), text) }
