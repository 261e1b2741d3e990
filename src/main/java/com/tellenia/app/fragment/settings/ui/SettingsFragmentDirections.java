/*
 * Gathers the seven navigation actions that open sub-screens from the settings screen: account
 * settings, password change, email change, profile editing, language and country, notifications,
 * and about. Every factory returns a new ActionOnlyNavDirections with an empty argument bundle, so
 * each sub-screen gets no arguments from here.
 */
package com.tellenia.app.fragment.settings.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tellenia.app.R;

public class SettingsFragmentDirections {
  /**
   * The constructor is private, so only the static factories below are usable and no instance ever
   * exists.
   */
  private SettingsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSettingsFragmentToAccountSettingsFragment() {
    // The account settings screen reached here has its own action to the get-pro screen.
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_accountSettingsFragment);
  }

  @NonNull
  public static NavDirections actionSettingsFragmentToChangePasswordFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_changePasswordFragment);
  }

  @NonNull
  public static NavDirections actionSettingsFragmentToChangeEmailFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_changeEmailFragment);
  }

  @NonNull
  public static NavDirections actionSettingsFragmentToEditProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_editProfileFragment);
  }

  @NonNull
  public static NavDirections actionSettingsFragmentToLanguageCountryFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_languageCountryFragment);
  }

  @NonNull
  public static NavDirections actionSettingsFragmentToNotificationsSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_notificationsSettingsFragment);
  }

  @NonNull
  public static NavDirections actionSettingsFragmentToAboutSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_aboutSettingsFragment);
  }
}
