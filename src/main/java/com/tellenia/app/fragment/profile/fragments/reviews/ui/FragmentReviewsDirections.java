/*
 * Builds the five navigation actions that start at the reviews screen: to comments, likes, a
 * movie, a profile and settings. Each returned object holds only its action id and an empty
 * argument bundle, so it passes no data to the target screen.
 */
package com.tellenia.app.fragment.profile.fragments.reviews.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tellenia.app.R;

public class FragmentReviewsDirections {
  private FragmentReviewsDirections() {
  }

  @NonNull
  public static NavDirections actionFragmentReviewsToFragmentComments() {
    // Each call builds a new object. Passing it to NavController.navigate throws an
    // IllegalArgumentException if the current destination cannot reach this action.
    return new ActionOnlyNavDirections(R.id.action_fragmentReviews_to_fragmentComments);
  }

  @NonNull
  public static NavDirections actionFragmentReviewsToLikesFragment() {
    return new ActionOnlyNavDirections(R.id.action_fragmentReviews_to_likesFragment);
  }

  @NonNull
  public static NavDirections actionFragmentReviewsToMovieFragment() {
    return new ActionOnlyNavDirections(R.id.action_fragmentReviews_to_movieFragment);
  }

  @NonNull
  public static NavDirections actionFragmentReviewsToProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_fragmentReviews_to_profileFragment);
  }

  @NonNull
  public static NavDirections actionFragmentReviewsToSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_fragmentReviews_to_settingsFragment);
  }
}
