/*
 * Entry screen that starts UXCam recording and then routes the user. A signed-in user is tagged in
 * UXCam, and the token refresh runs on the IO dispatcher. After that, MainActivity is launched
 * with CLEAR_TOP and the splash finishes. Intent extras that carry a "data" string are forwarded
 * with an added "push" marker. Users who are not signed in stay on the login graph, which jumps
 * straight to loginFragment if preboarding was already shown.
 */
package com.tellenia.app.activity.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tellenia.app.R
import com.tellenia.app.activity.BaseActivity
import com.tellenia.app.activity.main.MainActivity
import com.tellenia.app.databinding.ActivitySplashBinding
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.usecase.auth.RefreshTokenUseCase
import com.uxcam.UXCam
import com.uxcam.datamodel.UXCamOccludeAllTextFields
import com.uxcam.datamodel.UXConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

class SplashActivity :
    BaseActivity<SplashActivityViewModel, ActivitySplashBinding>(ActivitySplashBinding::inflate) {
    /**
     * Both dependencies are resolved lazily by Koin on first access.
     */
    private val localStorage by inject<LocalStorage>()
    private val refreshTokenUseCase by inject<RefreshTokenUseCase>()

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun getNavHostFragment(): Int = R.id.nav_host_fragment

    override fun getNavigationGraph(): Int = R.navigation.nav_graph_login

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs before the signed-in check, so UXCam is started on both paths and before
        // setUserIdentity is called.
        initUXCam()
        if (localStorage.isSignedUser) {
            UXCam.setUserIdentity(localStorage.userId?.toString())
            // Runs the refresh call off the UI thread, with the login graph's start screen hidden
            // meanwhile; MainActivity is only started after it completes.
            viewBinding.root.visibility = View.INVISIBLE
            // Tied to the activity lifecycle: if the activity is destroyed before the refresh
            // returns, the coroutine is cancelled and MainActivity is never started.
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    // Its return value is unused; navigation continues once the call returns.
                    refreshTokenUseCase()
                }
                when {
                    // Chosen when the launch intent has a "data" string extra. That intent's
                    // extras get a "push" key and are handed to MainActivity.
                    intent.extras != null && intent.extras?.getString("data") != null -> {
                        FirebaseCrashlytics.getInstance().log(localStorage.userId.toString())
                        // Not null here because the branch condition already required extras, so
                        // the later bundle!! cannot throw.
                        var bundle = intent.extras
                        bundle?.putString("push", "push")
                        startActivity(
                            Intent(this@SplashActivity, MainActivity::class.java).putExtras(bundle!!)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        )
                        // Removes the splash from the back stack so Back does not return to it.
                        finish()
                    }

                    else -> {
                        FirebaseCrashlytics.getInstance().log(localStorage.userId.toString())
                        startActivity(
                            Intent(this@SplashActivity, MainActivity::class.java)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        )
                        finish()
                    }
                }
            }
        } else {
            // Otherwise the graph's own start destination stays visible.
            if (localStorage.isPreboardingShown) {
                findNavController(R.id.nav_host_fragment)
                    .navigate(R.id.loginFragment)
            }
        }
    }

    //uxCam config
    private fun initUXCam() {
        // Text fields are hidden in recordings only on the listed screens, whose names must match
        // the screen names UXCam records.
        val config: UXConfig =
            UXConfig.Builder(getString(R.string.ux_cam_app_key))
                .occlusions(
                    listOf(
                        UXCamOccludeAllTextFields.Builder()
                            .screens(
                                listOf(
                                    "ProfileFragment",
                                    "ProfileDetailsFragment",
                                    "AboutSettingsFragment",
                                    "AccountSettingsFragment",
                                    "ChangePasswordFragment",
                                    "EditProfileFragment",
                                    "LanguageCountryFragment"
                                )
                            )
                            .build()
                    )
                )
                .enableAutomaticScreenNameTagging(false)
                .enableImprovedScreenCapture(true)
                .build()
        UXCam.startWithConfiguration(config)
    }
}
