/*
 * Provides the single way back from password recovery to email login, as an argument-free
 * NavDirections around one action id.
 */
package com.tellenia.app.fragment.forgotPassword;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tellenia.app.R;

public class ForgotPasswordFragmentDirections {
  private ForgotPasswordFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionForgotPasswordFragmentToEmailLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_forgotPasswordFragment_to_emailLoginFragment);
  }
}
