/*
 * Shows a single push-notification switch and saves its state when the app bar's save button is
 * pressed. The switch is seeded from the locally stored preference when the view is created.
 * Saving writes the choice to local storage and then asks the view model to send it to the server.
 * A SUCCESS status observed from the view model shows a "settings saved" toast.
 */
package com.tellenia.app.fragment.settings.fragments.notifications_settings

import android.os.Bundle
import android.view.View

import com.tellenia.app.R
import com.tellenia.app.base.fragment.BaseFragment
import com.tellenia.app.databinding.FragmentNotificationsSettingsBinding
import com.tellenia.app.fragment.settings.vm.SettingsViewModel
import com.tellenia.app.network.responses.SettingsUpdateStatus
import com.tellenia.app.platform.toast
import com.tellenia.app.view.AppBar

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class NotificationsSettingsFragment :
    BaseFragment<FragmentNotificationsSettingsBinding>(
        FragmentNotificationsSettingsBinding::inflate
    ) {

    /**
     * Koin supplies the view model and passes this fragment as its parameter.
     */
    val viewModel: SettingsViewModel by viewModel { parametersOf(this) }

    override fun getLayoutId(): Int = R.layout.fragment_notifications_settings
    override fun getAppBarTitle(): String {
        return  getString(R.string.Notification_Title)
    }

    override fun appBarMode(): AppBar.AppBarEnum {
        return AppBar.AppBarEnum.SAVE
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        // The initial state comes from local storage, not from the server.
        viewBinding.pushNotificationsSwitch.isChecked = localStorage.allowNotifications

        // Bound to viewLifecycleOwner, so observation stops when the view is destroyed; statuses
        // other than SUCCESS produce no feedback here.
        viewModel.updateStatus.observe(viewLifecycleOwner) {
            if (it == SettingsUpdateStatus.SUCCESS) {
                context?.let { it1 ->
                    toast(it1, context?.getString(R.string.Settings_Saved))
                }
            }
        }
    }

    override fun onAppBarButtonClicked() {
        // The server expects the notification setting as 1 (on) or 0 (off)
        val notificationStatus = if (viewBinding.pushNotificationsSwitch.isChecked) 1 else 0
        // Local storage is updated before the request is made, so it changes whether or not the
        // server accepts the new value.
        localStorage.allowNotifications = notificationStatus != 0
        viewModel.updateUserNotificationSettings(notificationStatus)
    }
}
