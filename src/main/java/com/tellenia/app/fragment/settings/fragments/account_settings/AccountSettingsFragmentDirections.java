/*
 * Gives the account settings screen its one navigation action, to the get-pro screen, as an
 * argument-free NavDirections value for a NavController.
 */
package com.tellenia.app.fragment.settings.fragments.account_settings;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tellenia.app.R;

public class AccountSettingsFragmentDirections {
  private AccountSettingsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAccountSettingsFragmentToGetProFragment() {
    return new ActionOnlyNavDirections(R.id.action_accountSettingsFragment_to_getProFragment);
  }
}
