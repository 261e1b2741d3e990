/*
 * Runs the bottom-navigation screen. On creation it links the bottom bar to the navigation host,
 * registers for event-bus push events, subscribes to the view model's login state, and asks the
 * view model to sync status levels and, if needed, the country. Intents that reach an existing
 * instance are routed to a profile or comments destination, either from a profile deep link or
 * from a JSON push payload. Other push types fall back to the notification list. The activity
 * stays on the event bus until onDestroy, and a logged-out emission replaces it with the splash
 * screen.
 */
package com.tellenia.app.activity.main

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.gms.ads.MobileAds
import com.google.android.material.badge.BadgeDrawable
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.tellenia.app.R
import com.tellenia.app.activity.BaseActivity
import com.tellenia.app.activity.splash.SplashActivity
import com.tellenia.app.databinding.ActivityMainBinding
import com.tellenia.app.firebase.PushReceived
import com.tellenia.app.model.NotificationDataModel
import com.tellenia.app.platform.getDeviceCountryCode
import com.tellenia.app.utils.collectWithLifecycle
import com.tellenia.app.view.AppBar
import com.tellenia.domain.local.LocalStorage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : BaseActivity<MainActivityViewModel, ActivityMainBinding>(
    ActivityMainBinding::inflate,
) {
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private val mainViewModel: MainActivityViewModel by viewModel()
    private val localStorage: LocalStorage by inject()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        firebaseAnalytics = Firebase.analytics
        // This registration pairs with the unregister in onDestroy. While registered, PushReceived
        // events are delivered to onMessageEvent.
        EventBus.getDefault().register(this)
        viewBinding.bottomNavigation.setupWithNavController(
            this.findNavController(
                getNavHostFragment()
            )
        )
        // Only the launch intent is checked here, and only to open the notification list. Later
        // intents go through onNewIntent, which also parses the payload.
        if (intent?.getStringExtra("push") != null) {
            this.findNavController(getNavHostFragment()).navigate(R.id.notificationFragment)
        }
        observeData()
        MobileAds.initialize(this)
        mainViewModel.syncUserStatusLevels()
        updateUserCountryIfNeeded()
    }

    private fun updateUserCountryIfNeeded() {
        val user = localStorage.user
        val countryCode = user?.countryCode

        // isNullOrEmpty covers both a missing stored user and a blank code, so the device country
        // is sent in either case.
        if (countryCode.isNullOrEmpty()) {
            mainViewModel.updateUserCountry(getDeviceCountryCode(this))
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Profile deep link: opens the profile by "id" if given, otherwise by "userName".
        if (intent != null && intent.data != null) {
            if (intent.data.toString().contains("raters://profile")) {
                this.findNavController(getNavHostFragment()).apply {
                    val bundle = Bundle()
                    if (intent.data?.getQueryParameter("id") != null) {
                        // The id is stored as a Long. For example, id=42 puts 42L under "id".
                        bundle.putLong("id",intent.data?.getQueryParameter("id")?.toLong() ?: 0)
                    } else {
                        // This branch runs only when there is no id parameter. The userName value
                        // is passed as it is, so it may also be null.
                        bundle.putString("userName", intent.data?.getQueryParameter("userName"))
                    }
                    navigate(R.id.profileFragment, bundle)
                }
            }
        }

        val stringPush = intent?.getStringExtra("push")
        if (stringPush != null) {
            try {
                val gson = Gson()
                // The "data" extra is turned into a string before it is parsed. Malformed JSON
                // goes to the JsonSyntaxException handler, and no navigation happens.
                val mArrayList: NotificationDataModel = gson.fromJson(
                    intent?.extras?.get("data").toString(), NotificationDataModel::class.java
                )
                Log.e("APP_LOG", "parsed notification:" + mArrayList)
                // Types 1 and 2 open the sender's profile, types 3 through 7 open the feed item's
                // comments, and any other value opens the notification list.
                when (mArrayList.type) {
                    1, 2 -> {
                        this.findNavController(getNavHostFragment()).apply {
                            val bundle = Bundle()
                            // A missing user gives id 0.
                            bundle.putLong("id", mArrayList.user?.id ?: 0)
                            navigate(R.id.profileFragment, bundle)
                        }
                    }
                    3, 4, 5, 6, 7 -> {
                        this.findNavController(getNavHostFragment()).apply {
                            val bundle = Bundle()
                            bundle.putLong("id", mArrayList.feed?.id ?: 0)
                            // A missing feed type defaults to "rating". For example, type 4 with
                            // feed id 10 and no feed type navigates with id 10 and type "rating".
                            bundle.putString("type", mArrayList.feed?.type ?: "rating")
                            navigate(R.id.fragmentComments, bundle)
                        }
                    }
                    else -> this.findNavController(getNavHostFragment()).navigate(R.id.notificationFragment)
                }
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun getNavHostFragment(): Int {
        return R.id.nav_host_fragment
    }

    override fun getNavigationGraph(): Int {
        return R.navigation.nav_graph
    }

    private fun observeData() {
        // A false emission sends the user to the splash screen and finishes this activity. A true
        // emission does nothing.
        collectWithLifecycle(mainViewModel.isUserLoggedInFlow, this) { isLoggedIn ->
            if (!isLoggedIn) {
                navigateToAuthActivity()
            }
        }
    }

    private fun navigateToAuthActivity() {
        val intent = Intent(this, SplashActivity::class.java)
        startActivity(intent)
        // Finishing removes this activity from the back stack, so pressing back from the splash
        // screen does not return here.
        finish()
    }

    /**
     * This handler touches the bottom navigation, so it runs on the main thread. Removing the
     * sticky event stops it being delivered again to a later registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PushReceived) {
        this.showBadge(true)
        EventBus.getDefault().removeStickyEvent(event)
    }

    /**
     * Controls the badge on the fourth menu item (index 3). An existing badge is reused, and a new
     * one is created only when showing, so hiding with no badge does nothing. Hiding also clears
     * the badge's count.
     */
    fun showBadge(show: Boolean) {
        var badge: BadgeDrawable? = null
        val itemId = viewBinding.bottomNavigation.getMenu().getItem(3).getItemId()
        if (viewBinding.bottomNavigation.getBadge(itemId) != null) {
            badge = viewBinding.bottomNavigation.getBadge(itemId)
        } else if (show) badge = viewBinding.bottomNavigation.getOrCreateBadge(itemId)
        if (badge != null) {
            badge.setVisible(show)
            if (!show) badge.clearNumber()
            badge.badgeGravity = Gravity.TOP or Gravity.START
        }
    }

    /**
     * Uses the same badge logic for the fifth menu item (index 4), run 200 ms later through a
     * Handler on the calling thread's Looper.
     */
    fun showCountryBadge(show: Boolean) {
        Handler().postDelayed({
            var badge: BadgeDrawable? = null
            val itemId = viewBinding.bottomNavigation.menu.getItem(4).itemId
            if (viewBinding.bottomNavigation.getBadge(itemId) != null) {
                badge = viewBinding.bottomNavigation.getBadge(itemId)
            } else if (show) badge = viewBinding.bottomNavigation.getOrCreateBadge(itemId)
            if (badge != null) {
                badge.setVisible(show)
                if (!show) badge.clearNumber()
                badge.badgeGravity = Gravity.TOP or Gravity.START
            }
        }, 200)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Clears the app bar's listeners before destruction, so the bar no longer holds callbacks
        // into this activity.
        findViewById<AppBar>(R.id.appbar)?.apply {
            onButtonClickListener = null
            onFilterButtonClickListener = null
            onSortButtonClickListener = null
        }
        super.onDestroy()
    }

    fun setTranslucentStatusBar(window: Window?) {
        // A null window is ignored.
        window ?: return
        setTranslucentStatusBarKiKat(window)
    }

    private fun setTranslucentStatusBarKiKat(window: Window) {
        val flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        // addFlags only sets bits, so any flags already on the window are kept.
        window.addFlags(flags)
    }
}
