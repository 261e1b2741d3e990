/*
 * Lists the exits from the movie rating details screen to the profile, comments and settings
 * screens. The action ids are named from friendRatingFragment rather than from this class's name,
 * so they must match the ids that destination declares in the navigation graph.
 */
package com.tellenia.app.fragment.movieRatingDetails.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tellenia.app.R;

public class MovieRatingDetailsFragmentDirections {
  private MovieRatingDetailsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFriendRatingFragmentToProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_friendRatingFragment_to_profileFragment);
  }

  @NonNull
  public static NavDirections actionFriendRatingFragmentToFragmentComments() {
    return new ActionOnlyNavDirections(R.id.action_friendRatingFragment_to_fragmentComments);
  }

  @NonNull
  public static NavDirections actionFriendRatingFragmentToSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_friendRatingFragment_to_settingsFragment);
  }
}
