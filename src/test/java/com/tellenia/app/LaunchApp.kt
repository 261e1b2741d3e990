package com.tellenia.app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import com.tellenia.app.activity.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendServer

/**
 * Not a test: the README's start command. Starts the backend stand-in (port: -Dport, default 8080),
 * launches the manifest's launcher, SplashActivity, with RatersApp under Robolectric, and prints what
 * the screen shows. Surefire skips it unless it is named with -Dtest=LaunchApp.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {
    @Test
    fun launch() {
        val backend = BackendServer(System.getProperty("port", "8080").toInt()).start()
        System.setProperty("backend.url", backend.url)
        try {
            ActivityScenario.launch(SplashActivity::class.java).use { scenario ->
                scenario.onActivity { activity ->
                    val screen = activity.findNavController(R.id.nav_host_fragment).currentDestination?.id
                        ?.let { activity.resources.getResourceEntryName(it) }
                    println("== ${activity.javaClass.simpleName}, screen: $screen (backend stand-in at ${backend.url})")
                    printTexts(activity.window.decorView, "")
                }
            }
        } finally {
            backend.stop()
        }
    }

    private fun printTexts(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("$indent${view.javaClass.simpleName}: ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i), "$indent  ")
    }
}
