/*
 * Offers five argument-free navigation actions leaving the profile details screen: to the
 * following, followers, get-pro, statistics and settings screens. Each factory wraps one R.id
 * action id in an ActionOnlyNavDirections, and a NavController resolves that id against the graph
 * of its current destination.
 */
package com.tellenia.app.fragment.profile.fragments.profile_details;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tellenia.app.R;

public class ProfileDetailsFragmentDirections {
  /**
   * The constructor is private so the class is never instantiated and acts only as a holder of
   * static factories.
   */
  private ProfileDetailsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionProfileDetailsFragmentToFollowingFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileDetailsFragment_to_followingFragment);
  }

  @NonNull
  public static NavDirections actionProfileDetailsFragmentToFollowersFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileDetailsFragment_to_followersFragment);
  }

  @NonNull
  public static NavDirections actionProfileDetailsFragmentToGetProFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileDetailsFragment_to_getProFragment);
  }

  @NonNull
  public static NavDirections actionProfileDetailsFragmentToStatisticsFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileDetailsFragment_to_statisticsFragment);
  }

  @NonNull
  public static NavDirections actionProfileDetailsFragmentToSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileDetailsFragment_to_settingsFragment);
  }
}
