/*
 * Sends the followers list to a profile screen through one argument-free action, so the chosen
 * follower is not passed in these directions.
 */
package com.tellenia.app.fragment.profile.fragments.followers.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tellenia.app.R;

public class FollowersFragmentDirections {
  private FollowersFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFollowersFragmentToProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_followersFragment_to_profileFragment);
  }
}
