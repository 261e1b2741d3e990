package com.tellenia.app

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.junit.Test
import org.robolectric.RobolectricTestRunner

/**
 * Every ViewBinding class inflates its layout: a missing view or a view of the wrong type fails. The
 * activities' layouts host their navigation graphs, so they inflate only inside their activities
 * (LaunchTest for the splash screen).
 */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Raters)
        val inflater = LayoutInflater.from(context)
        val dir = File(javaClass.classLoader!!.getResource("com/tellenia/app/databinding")!!.toURI())
        val all = dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        assertTrue(all.size >= 144)
        val names = all - setOf("ActivityMainBinding", "ActivityOnboardingBinding", "ActivitySplashBinding")
        val failures = names.mapNotNull { name ->
            val binding = Class.forName("com.tellenia.app.databinding.$name")
            runCatching {
                val parent = FrameLayout(context)
                val inflate3 = binding.methods.find { it.name == "inflate" && it.parameterCount == 3 }
                if (inflate3 != null) inflate3.invoke(null, inflater, parent, false)
                else binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent)
            }.exceptionOrNull()?.let { "$name: ${it.cause ?: it}" }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
