/*
 * Gives the following-list screen its one navigation action, to the profile screen, as a
 * NavDirections value that holds only an action id and no arguments.
 */
package com.tellenia.app.fragment.profile.fragments.following.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tellenia.app.R;

public class FollowinglistFragmentDirections {
  private FollowinglistFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFollowingFragmentToProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_followingFragment_to_profileFragment);
  }
}
