/*
 * Collects the five exits from the login screen: email login, registration, main activity,
 * onboarding activity and add-email. Each method wraps a single action id in
 * ActionOnlyNavDirections with an empty argument bundle, and the caller hands the result to
 * NavController.navigate.
 */
package com.tellenia.app.fragment.login.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tellenia.app.R;

public class LoginFragmentDirections {
  private LoginFragmentDirections() {
  }

  /**
   * Unlike the other methods here, this one and the next use action ids that are not named after
   * their source screen.
   */
  @NonNull
  public static NavDirections actionGoToEmailLogin() {
    return new ActionOnlyNavDirections(R.id.action_go_to_email_login);
  }

  @NonNull
  public static NavDirections actionGoToRegisterFragment() {
    return new ActionOnlyNavDirections(R.id.action_go_to_register_fragment);
  }

  @NonNull
  public static NavDirections actionLoginFragmentToMainActivity() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_mainActivity);
  }

  @NonNull
  public static NavDirections actionLoginFragmentToOnboardingActivity() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_onboardingActivity);
  }

  @NonNull
  public static NavDirections actionLoginFragmentToAddEmailFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_addEmailFragment);
  }
}
