/*
 * Supplies the three exits from the email login screen: into the main activity, to registration,
 * or to password recovery. Every method returns a new argument-free NavDirections holding one
 * action id from R.
 */
package com.tellenia.app.fragment.email_login;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tellenia.app.R;

public class EmailLoginFragmentDirections {
  /**
   * Private, so the class only serves its static factories.
   */
  private EmailLoginFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionEmailLoginFragmentToMainActivity() {
    return new ActionOnlyNavDirections(R.id.action_emailLoginFragment_to_mainActivity);
  }

  @NonNull
  public static NavDirections actionEmailLoginFragmentToRegisterFragment() {
    return new ActionOnlyNavDirections(R.id.action_emailLoginFragment_to_registerFragment);
  }

  @NonNull
  public static NavDirections actionEmailLoginFragmentToForgotPasswordFragment() {
    return new ActionOnlyNavDirections(R.id.action_emailLoginFragment_to_forgotPasswordFragment);
  }
}
