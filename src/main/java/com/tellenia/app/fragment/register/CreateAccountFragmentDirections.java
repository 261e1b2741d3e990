/*
 * Provides the three navigation actions that leave the account-creation screen: to password
 * recovery, to the main activity and to onboarding. Their ids are named after registerFragment,
 * not after this class.
 */
package com.tellenia.app.fragment.register;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tellenia.app.R;

public class CreateAccountFragmentDirections {
  private CreateAccountFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionRegisterFragmentToForgotPasswordFragment() {
    return new ActionOnlyNavDirections(R.id.action_registerFragment_to_forgotPasswordFragment);
  }

  @NonNull
  public static NavDirections actionRegisterFragmentToMainActivity() {
    // The target is an activity, so following this action starts that activity instead of swapping
    // in a fragment.
    return new ActionOnlyNavDirections(R.id.action_registerFragment_to_mainActivity);
  }

  @NonNull
  public static NavDirections actionRegisterFragmentToOnboardingActivity() {
    return new ActionOnlyNavDirections(R.id.action_registerFragment_to_onboardingActivity);
  }
}
