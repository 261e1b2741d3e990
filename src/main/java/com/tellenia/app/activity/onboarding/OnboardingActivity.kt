/*
 * Hosts the onboarding navigation graph inside my_nav_host_fragment, with StepOneViewModel as the
 * activity's view model type, and sends an "onboarding_started" analytics event once the base
 * activity's creation hook runs.
 */
package com.tellenia.app.activity.onboarding

import android.os.Bundle
import com.tellenia.app.R
import com.tellenia.app.activity.BaseActivity
import com.tellenia.app.databinding.ActivityOnboardingBinding
import com.tellenia.app.fragment.onboarding.stepOne.StepOneViewModel

class OnboardingActivity :
    BaseActivity<StepOneViewModel, ActivityOnboardingBinding>(
        ActivityOnboardingBinding::inflate
    ) {

    override fun getLayoutId(): Int = R.layout.activity_onboarding

    override fun getNavHostFragment(): Int = R.id.my_nav_host_fragment

    override fun getNavigationGraph(): Int = R.navigation.nav_graph_onboarding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        appEventsTracker.sendEvent("onboarding_started")
    }

    override fun onDestroy() {
        // Drops the appbar's reference to its click listener before teardown, so the destroyed
        // screen's listener is no longer held by the view.
        viewBinding.appbar.onButtonClickListener = null
        super.onDestroy()
    }
}
