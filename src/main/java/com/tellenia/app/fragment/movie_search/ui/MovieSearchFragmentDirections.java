/*
 * Gives the movie search screen its exits to the movie, friends-rating and comments screens, each
 * as an argument-free NavDirections wrapping one action resource id.
 */
package com.tellenia.app.fragment.movie_search.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tellenia.app.R;

public class MovieSearchFragmentDirections {
  private MovieSearchFragmentDirections() {
  }

  /**
   * NavController.navigate throws IllegalArgumentException if the current destination cannot
   * resolve the action id, so call these only while this screen is shown.
   */
  @NonNull
  public static NavDirections actionMovieSearchFragmentToMovieFragment() {
    return new ActionOnlyNavDirections(R.id.action_movieSearchFragment_to_movieFragment);
  }

  @NonNull
  public static NavDirections actionFragmentMovieSearchToFriendsRatingFragment() {
    return new ActionOnlyNavDirections(R.id.action_fragmentMovieSearch_to_friendsRatingFragment);
  }

  @NonNull
  public static NavDirections actionFragmentMovieSearchToCommentsFragment() {
    return new ActionOnlyNavDirections(R.id.action_fragmentMovieSearch_to_commentsFragment);
  }
}
