/*
 * Shows an editable website and bio, filled first from the locally stored user, and saves them
 * through a SettingsViewModel shared with the hosting activity. The app bar is set to save mode
 * with this screen's title when the fragment attaches, and again each time the view model's user
 * emits. Pressing the app bar button sends edited values to the view model. A successful update
 * status then shows a saved toast.
 */
package com.tellenia.app.fragment.settings.fragments.about

import android.content.Context
import android.os.Bundle
import android.view.View
import com.tellenia.app.R
import com.tellenia.app.base.fragment.BaseFragment
import com.tellenia.app.databinding.FragmentAboutSettingsBinding
import com.tellenia.app.fragment.settings.vm.SettingsViewModel
import com.tellenia.app.network.responses.SettingsUpdateStatus
import com.tellenia.app.platform.toast
import com.tellenia.app.view.AppBar
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.parametersOf

class AboutSettingsFragment :
    BaseFragment<FragmentAboutSettingsBinding>(FragmentAboutSettingsBinding::inflate) {

    override fun getLayoutId() = R.layout.fragment_about_settings

    override fun getAppBarTitle() = getString(R.string.Settings_About)

    override fun appBarMode(): AppBar.AppBarEnum = AppBar.AppBarEnum.SAVE

    /**
     * Resolved lazily, so the activity-scoped instance is fetched on first use rather than at
     * construction, with this fragment passed as a parameter.
     */
    val viewModel by lazy { getSharedViewModel<SettingsViewModel> { parametersOf(this) } }

    // Sends an update only when the website or bio differs from the loaded user
    override fun onAppBarButtonClicked() {
        val userWebsite = viewBinding.userWebsite.text.toString()
        val userBio = viewBinding.userBio.text.toString()
        // The fields are compared with the view model's user, not the stored user used to fill
        // them. If that user is null, even empty fields differ from null, so an update is sent.
        if (userWebsite != viewModel.user.value?.personalUrl || userBio != viewModel.user.value?.bio) {
            viewModel.updateUserInfo(userWebsite, userBio)
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)

        viewBinding.userWebsite.setText(localStorage.user?.personalUrl ?: "")
        viewBinding.userBio.setText(localStorage.user?.bio ?: "")

        viewModel.user.observe(viewLifecycleOwner) {
            // The app bar is looked up in the activity on each emission and skipped when the
            // activity layout has none.
            val resAppbar: AppBar? = requireActivity().findViewById(R.id.appbar)
            if (resAppbar != null) {
                resAppbar.setMode(appBarMode())
                resAppbar.setTitle(getAppBarTitle())
            }
        }

        viewModel.updateStatus.observe(viewLifecycleOwner) {
            // Only SUCCESS gives feedback; other statuses are ignored, and no toast appears
            // without a context.
            if (it == SettingsUpdateStatus.SUCCESS) context?.toast(
                context?.getString(R.string.Settings_Saved)
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireActivity throws IllegalStateException when no activity is available. It is caught
        // and printed so onAttach still completes.
        try {
            val resAppbar: AppBar? = requireActivity().findViewById(R.id.appbar)
            if (resAppbar != null) {
                resAppbar.setMode(appBarMode())
                resAppbar.setTitle(getAppBarTitle())
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
