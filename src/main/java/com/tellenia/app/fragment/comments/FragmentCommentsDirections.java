/*
 * Lists the exits from the comments screen to the profile, movie, likes, settings and
 * friends-rating screens. Each static method wraps one action resource id in an
 * ActionOnlyNavDirections, so no destination gets arguments and the receiving screen must find its
 * data elsewhere.
 */
package com.tellenia.app.fragment.comments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tellenia.app.R;

public class FragmentCommentsDirections {
  /**
   * The private constructor keeps the class a holder of static factories only.
   */
  private FragmentCommentsDirections() {
  }

  @NonNull
  public static NavDirections actionFragmentCommentsToProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_fragmentComments_to_profileFragment);
  }

  @NonNull
  public static NavDirections actionFragmentCommentsToMovieFragment() {
    return new ActionOnlyNavDirections(R.id.action_fragmentComments_to_movieFragment);
  }

  @NonNull
  public static NavDirections actionFragmentCommentsToLikesFragment() {
    return new ActionOnlyNavDirections(R.id.action_fragmentComments_to_likesFragment);
  }

  @NonNull
  public static NavDirections actionFragmentCommentsToSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_fragmentComments_to_settingsFragment);
  }

  @NonNull
  public static NavDirections actionFragmentCommentsToFriendsRatingFragment() {
    return new ActionOnlyNavDirections(R.id.action_fragmentComments_to_friendsRatingFragment);
  }
}
