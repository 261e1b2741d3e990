/*
 * Ends onboarding by sending the second step to the main activity through one argument-free
 * navigation action.
 */
package com.tellenia.app.fragment.onboarding.stepTwo;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tellenia.app.R;

public class StepTwoOnboardingFragmentDirections {
  private StepTwoOnboardingFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSecondStepFragmentToMainActivity() {
    return new ActionOnlyNavDirections(R.id.action_secondStepFragment_to_mainActivity);
  }
}
