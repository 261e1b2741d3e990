/*
 * Base fragment for screens that use view binding: onCreateView builds the binding through the
 * constructor's inflate function, and the final onViewCreated tracks the screen, calls
 * hideSensitiveData, sets up the activity's shared app bar, logs to Crashlytics and then hands
 * over to onFragmentCreated. The binding is only held between onCreateView and onDestroyView.
 * Subclasses supply the app bar mode and title and may override the click hooks. The remaining
 * helpers start share, browser, store and email intents, show toasts and show the new-status
 * dialog.
 */
package com.tellenia.app.base.fragment

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tellenia.app.R
import com.tellenia.app.dialog.userStatus.GotNewStatusDialog
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.app.utils.AppEventsTracker
import com.tellenia.app.utils.PresentationMappers
import com.tellenia.app.view.AppBar
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.model.user.status.UserStatus
import com.tellenia.domain.usecase.user.GetUserStatusLevelsUseCase
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Has the same shape as a generated binding's inflate(inflater, parent, attachToParent), so a
 * subclass can pass that method reference.
 */
typealias Inflate<T> = (LayoutInflater, ViewGroup?, Boolean) -> T

abstract class BaseFragment<VB : ViewBinding>(
    private val inflate: Inflate<VB>,
) : Fragment() {

    /**
     * Resolved lazily through Koin on first access.
     */
    val eventsTracker by inject<AppEventsTracker>()
    private val getUserStatusLevelsUseCase: GetUserStatusLevelsUseCase by inject()
    val localStorage: LocalStorage by inject()

    /**
     * Non-null only from onCreateView until onDestroyView; reading viewBinding outside that span
     * throws a NullPointerException.
     */
    private var _binding: VB? = null
    val viewBinding get() = _binding!!

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes false so that the fragment framework, not the inflater, attaches the root view to
        // the container.
        _binding = inflate.invoke(inflater, container, false)
        return viewBinding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // simpleName is null for anonymous classes, which then report the fallback name.
        val screenName = this::class.simpleName ?: "Screen View"
        eventsTracker.trackScreenView(screenName)
        // Runs before the app bar setup and before onFragmentCreated.
        hideSensitiveData()
        // Exceptions from the synchronous app bar setup and the logging are only logged, so
        // onFragmentCreated still runs; a posted setUpAppBar runs later, outside this try.
        try {
            // A fragment restored on a recreate makes its view while the activity still inflates
            // its layout, before setContentView: its app bar is then set up once the view is
            // attached, as the activity's content.
            if (requireActivity().findViewById<AppBar?>(R.id.appbar) != null) setUpAppBar()
            else view.post { setUpAppBar() }
            FirebaseCrashlytics.getInstance().log("Navigation to ${javaClass.name}")
            arguments?.let { FirebaseCrashlytics.getInstance().log("With bundles $it") }
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().log("BaseFragment Throwable% ${e.message}")
        }
        // Subclass setup starts here, once the binding and the app bar are ready.
        onFragmentCreated(view, savedInstanceState)
    }

    private fun setUpAppBar() {
        // When a posted call runs after the fragment has left its activity, activity is null and
        // nothing is set.
        val appBar = activity?.findViewById<AppBar?>(R.id.appbar)
        appBar?.apply {
            setMode(appBarMode())
            setTitle(getAppBarTitle())
            // The app bar belongs to the activity, so each fragment that sets it up replaces the
            // listeners set by the previous one.
            onButtonClickListener = { onAppBarButtonClicked() }
            onFilterButtonClickListener = { onFilterButtonClicked() }
            onSortButtonClickListener = { onSortButtonClicked() }
            onShareButtonClickListener = { onShareButtonClicked() }
        }
    }

    protected open fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {}

    open fun openAppRating(context: Context) {}

    override fun onDestroyView() {
        super.onDestroyView()
        val activity = activity
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard through the view's window token before the binding is released.
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
        // Drops the binding so the fragment holds no reference to the destroyed view hierarchy.
        _binding = null
    }


    protected abstract fun appBarMode(): AppBar.AppBarEnum
    protected abstract fun getAppBarTitle(): String
    protected abstract fun getLayoutId(): Int


    open fun hideSensitiveData() {}

    open fun onAppBarButtonClicked() {}

    open fun onFilterButtonClicked() {}

    open fun onSortButtonClicked() {}

    open fun onShareButtonClicked() {}

    protected fun shareLink(feed: FeedResponseData) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        // The feed's ref_url is sent as plain text, so the user picks the target app from the
        // system chooser.
        intent.putExtra(Intent.EXTRA_TEXT, feed.ref_url)
        intent.type = "text/plain"
        startActivity(intent)
    }
    protected fun shareMovieLink(movieLink: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, movieLink)
        intent.type = "text/plain"
        startActivity(intent)
    }

    fun openUrl(url: String) {
        val intentBuilder = CustomTabsIntent.Builder()
        // Opens the page in a Custom Tab with a light grey toolbar; requireContext throws if the
        // fragment is not attached.
        val customTabsIntent = intentBuilder
            .setToolbarColor(Color.parseColor("#f7f7f7"))
            .build()
        customTabsIntent.launchUrl(requireContext(), Uri.parse(url))
    }

    // Prefers the Play Store app; falls back to the web store page otherwise.
    protected fun rateAppOnGooglePlay() {
        val packageName = requireContext().packageName
        val uri = Uri.parse("market://details?id=$packageName")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        var flag = false

        // Looks among the activities that handle the market URI for one from the Play Store
        // package and targets it directly, so no chooser appears; for example, if only a browser
        // handles market links, the loop ends with flag still false.
        for (info in requireContext().packageManager.queryIntentActivities(intent, 0)) {
            if (info.activityInfo.applicationInfo.packageName == "com.android.vending") {
                val activity = info.activityInfo
                val componentName = ComponentName(activity.applicationInfo.packageName, activity.name)

                // NEW_TASK lets the store open in its own task when started through the context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.component = componentName
                requireContext().startActivity(intent)

                flag = true
                break
            }
        }

        // Falls back to the web store page, which any browser can open.
        if (!flag) {
            val googlePlayLink = "https://play.google.com/store/apps/details?id=$packageName"
            val intentDefault = Intent(Intent.ACTION_VIEW, Uri.parse(googlePlayLink))
            requireContext().startActivity(intentDefault)
        }
    }

    protected fun sendEmail(addresses: Array<String>, subject: String, text: String) {
        // SENDTO with a bare mailto URI limits the match to email apps.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, addresses)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, text)
        }
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // If no email app exists, the exception is printed and the user sees nothing.
            e.printStackTrace()
        }
    }

    /**
     * The default text is the no-internet message, read from resources at call time.
     */
    fun showMessage(message: String = getString(R.string.No_internet_Connection_error)) {
        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
    }

    fun showNewStatusDialog(newStatus: UserStatus?) {
        // Runs in lifecycleScope, so the request is cancelled when the fragment is destroyed.
        lifecycleScope.launch {
            val getUserStatusLevelsResult = getUserStatusLevelsUseCase(
                GetUserStatusLevelsUseCase.Params(
                    userId = localStorage.user?.id ?: -1L
                )
            )
            // Nothing is shown if the request fails or newStatus is null.
            if (getUserStatusLevelsResult.isSuccess) {
                val userStatuses = getUserStatusLevelsResult.getOrThrow()
                newStatus?.let { status ->
                    val newStatusDialog = GotNewStatusDialog()
                    val userStatusModel = PresentationMappers.mapToUserStatusModel(status)
                    val statuses = userStatuses.map { PresentationMappers.mapToUserStatusModel(it) }

                    // Passes the full level list with the new status, mapped to presentation
                    // models, and shows the dialog in the child fragment manager.
                    newStatusDialog.showDialog(
                        userStatusModel,
                        statuses,
                        childFragmentManager
                    )
                }
            }
        }
    }

    fun setFiltersButtonVisible(isVisible: Boolean) {
        // Does nothing if the activity's layout has no app bar.
        requireActivity().findViewById<AppBar?>(R.id.appbar)?.apply {
            setFilterButtonVisible(isVisible)
        }
    }
}
