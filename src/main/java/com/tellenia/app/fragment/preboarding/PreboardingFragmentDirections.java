/*
 * Leads from the preboarding screen to the login screen with a single argument-free action; the
 * login screen's own exits are in LoginFragmentDirections.
 */
package com.tellenia.app.fragment.preboarding;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tellenia.app.R;

public class PreboardingFragmentDirections {
  private PreboardingFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPreboardingFragmentToLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_preboardingFragment_to_loginFragment);
  }
}
