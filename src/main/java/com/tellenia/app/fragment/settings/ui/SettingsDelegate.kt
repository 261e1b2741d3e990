/*
 * Turns settings-screen button clicks into navigation actions that start from the settings
 * destination, so the NavController is expected to be on that destination when these methods are
 * called. Only the account click also records an analytics event.
 */
package com.tellenia.app.fragment.settings.ui

import androidx.navigation.NavController

import com.tellenia.app.R
import com.tellenia.app.utils.AppEventsTracker

class SettingsDelegate(
    val navController: NavController,
    val appEventsTracker: AppEventsTracker
) {
    fun obChangePasswordButtonClick() {
        navController.navigate(R.id.action_settingsFragment_to_changePasswordFragment)
    }

    fun onChangeEmailButtonClick() {
        navController.navigate(R.id.action_settingsFragment_to_changeEmailFragment)
    }

    fun onEditProfileButtonClick() {
        navController.navigate(R.id.action_settingsFragment_to_editProfileFragment)
    }

    fun onLanguageAndCountryButtonClick() {
        navController.navigate(R.id.action_settingsFragment_to_languageCountryFragment)
    }

    fun onAccountClick() {
        navController.navigate(R.id.action_settingsFragment_to_accountSettingsFragment)
        // Sent after navigate returns, so if navigation throws, no event is recorded.
        appEventsTracker.sendEvent("settings_account_click")
    }

    fun onAboutButtonClick() {
        navController.navigate(R.id.action_settingsFragment_to_aboutSettingsFragment)
    }
}
