/*
 * Gives the add-email screen its one exit, an argument-free action to the main activity, which a
 * NavController resolves through the navigation graph.
 */
package com.tellenia.app.fragment.addEmail;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tellenia.app.R;

public class AddEmailFragmentDirections {
  private AddEmailFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAddEmailFragmentToMainActivity() {
    return new ActionOnlyNavDirections(R.id.action_addEmailFragment_to_mainActivity);
  }
}
