/*
 * Holds the actions leaving the explore screen for the movie, watch-with, friends-rating and
 * comments screens. Two ids are named from exploreFragment and two from fragmentExplore. Each must
 * still match an action that this destination defines in the navigation graph.
 */
package com.tellenia.app.fragment.explore.search.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tellenia.app.R;

public class ExploreFragmentDirections {
  /**
   * No instances are made, and callers use the static methods.
   */
  private ExploreFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionExploreFragmentToMovieFragment() {
    return new ActionOnlyNavDirections(R.id.action_exploreFragment_to_movieFragment);
  }

  @NonNull
  public static NavDirections actionExploreFragmentToWatchWithFragment() {
    return new ActionOnlyNavDirections(R.id.action_exploreFragment_to_watchWithFragment);
  }

  @NonNull
  public static NavDirections actionFragmentExploreToFriendsRatingFragment() {
    return new ActionOnlyNavDirections(R.id.action_fragmentExplore_to_friendsRatingFragment);
  }

  @NonNull
  public static NavDirections actionFragmentExploreToCommentsFragment() {
    return new ActionOnlyNavDirections(R.id.action_fragmentExplore_to_commentsFragment);
  }
}
