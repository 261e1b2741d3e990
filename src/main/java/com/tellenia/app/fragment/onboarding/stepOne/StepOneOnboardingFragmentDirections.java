/*
 * Moves onboarding from its first step, named as rate-movies, to the second step through one
 * argument-free navigation action.
 */
package com.tellenia.app.fragment.onboarding.stepOne;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tellenia.app.R;

public class StepOneOnboardingFragmentDirections {
  private StepOneOnboardingFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionRateMoviesOnboardingToSecondStepFragment() {
    return new ActionOnlyNavDirections(R.id.action_rateMoviesOnboarding_to_SecondStepFragment);
  }
}
