/*
 * Base for activities that inflate a view binding, host a navigation graph and apply a stored
 * language before any resource loads. attachBaseContext wraps the context with the locale from
 * LocalStorage. The final onCreate then inflates the binding, sets the graph and keeps the app
 * bar's back button in step with the destination, and only after that calls onActivityCreated for
 * subclasses. Back presses from the app bar or the system hide the soft keyboard first.
 */
package com.tellenia.app.activity

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.annotation.CallSuper
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.NavigationRes
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.viewbinding.ViewBinding
import com.tellenia.app.R
import com.tellenia.app.aac.BaseViewModel
import com.tellenia.app.utils.AppEventsTracker
import com.tellenia.app.view.AppBar
import com.tellenia.domain.local.LocalStorage
import org.koin.android.ext.android.inject
import java.util.Locale

abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding>(
    private val inflate: (LayoutInflater) -> VB
) : AppCompatActivity() {

    protected lateinit var viewBinding: VB

    protected val appEventsTracker: AppEventsTracker by inject()

    private val localStorage: LocalStorage by inject()

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    @NavigationRes
    protected abstract fun getNavigationGraph(): Int

    @IdRes
    protected abstract fun getNavHostFragment(): Int

    var appbar: AppBar? = null

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(updateBaseContextLocale(newBase!!))
    }

    private fun updateBaseContextLocale(context: Context): Context {
        // The stored value is a tag such as "pt-BR": substringBefore gives "pt" and substringAfter
        // gives "BR". A bare "en" has no dash, so its country is empty. With nothing stored, the
        // device language is used without its country.
        val locale = localStorage.locale ?: Locale.getDefault().language
        val language = locale.substringBefore("-")
        val country = locale.substringAfter("-", "")
        val newLocale = Locale(language, country)
        // setDefault changes the default for the whole process, so formatting outside this
        // activity also follows the chosen language.
        Locale.setDefault(newLocale)

        return updateResourcesLocale(context, newLocale)
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private fun updateResourcesLocale(context: Context, locale: Locale): Context {
        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }

    private fun updateResourcesLocaleLegacy(context: Context, locale: Locale): Context {
        val resources = context.resources
        val configuration = resources.configuration
        configuration.locale = locale
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return context
    }

    @CallSuper
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = inflate(layoutInflater)
        setContentView(viewBinding.root)

        // appbar stays null when the layout has no view with this id, and the listener below then
        // leaves it alone.
        appbar = viewBinding.root.findViewById(R.id.appbar)
        findNavController(getNavHostFragment()).apply {
            setGraph(getNavigationGraph())
            createDeepLink()
            // The back button is shown on every destination except the graph's start destination.
            addOnDestinationChangedListener { controller, destination, _ ->
                appbar?.setBackButtonEnabled(controller.graph.startDestinationId != destination.id)
            }
            createDeepLink()
        }

        findViewById<AppBar?>(R.id.appbar)?.setOnAppBarController(object :
            AppBar.OnAppBarController {
            override fun onBackPress() {
                onBackPressed()
            }
        })

        onActivityCreated(savedInstanceState)
    }

    open fun onActivityCreated(savedInstanceState: Bundle?) {

    }

    /**
     * Sets the same app bar back handler that onCreate sets.
     */
    fun setBackpress() {
        findViewById<AppBar?>(R.id.appbar)?.setOnAppBarController(object :
            AppBar.OnAppBarController {
            override fun onBackPress() {
                onBackPressed()
            }
        })
    }

    override fun onSupportNavigateUp(): Boolean {
        return findNavController(getNavHostFragment()).navigateUp()
    }

    fun navigateTo(action: Int) {
        findNavController(getNavHostFragment()).navigate(action)
    }

    override fun onBackPressed() {

        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // isAcceptingText is true while an input view holds the keyboard connection; only then is
        // the keyboard hidden before back navigation runs.
        if (imm.isAcceptingText) {
            // Hide the soft keyboard before navigating back
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                window.decorView.rootView.windowToken,
                /* flags = */ 0
            )
        }
        super.onBackPressed()
    }
}
