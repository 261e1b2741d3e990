/*
 * Collects the eleven argument-free navigation actions that start at the profile screen, one of
 * which leads back to the profile screen itself. A caller hands a returned NavDirections to a
 * NavController, which looks up the action id from its current destination and moves to the target
 * the graph assigns to it.
 */
package com.tellenia.app.fragment.profile.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tellenia.app.R;

public class ProfileFragmentDirections {
  /**
   * The private constructor leaves the static factories as the only way to use this class.
   */
  private ProfileFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionProfileFragmentSelf() {
    // The target of this action is the profile screen again. Following it pushes a second profile
    // entry on top of the current one unless the action in the graph sets pop or single-top
    // options.
    return new ActionOnlyNavDirections(R.id.action_profileFragment_self);
  }

  @NonNull
  public static NavDirections actionProfileFragmentToSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_settingsFragment);
  }

  @NonNull
  public static NavDirections actionProfileFragmentToFragmentComments() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_fragmentComments);
  }

  @NonNull
  public static NavDirections actionProfileFragmentToSearchFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_searchFragment);
  }

  @NonNull
  public static NavDirections actionProfileFragmentToLikesFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_likesFragment);
  }

  @NonNull
  public static NavDirections actionProfileFragmentToMovieFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_movieFragment);
  }

  @NonNull
  public static NavDirections actionProfileFragmentToFollowingFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_followingFragment);
  }

  @NonNull
  public static NavDirections actionProfileFragmentToFollowersFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_followersFragment);
  }

  @NonNull
  public static NavDirections actionProfileFragmentToGetProFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_getProFragment);
  }

  @NonNull
  public static NavDirections actionProfileFragmentToStatisticsFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_statisticsFragment);
  }

  @NonNull
  public static NavDirections actionProfileFragmentToFriendsRatingFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_friendsRatingFragment);
  }
}
