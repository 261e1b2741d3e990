/*
 * Exposes the actions from the movie screen to the friend rating, profile, comments, actor and
 * settings screens. Each returns a new argument-free NavDirections, so nothing about the chosen
 * movie is passed in these directions.
 */
package com.tellenia.app.fragment.movie.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tellenia.app.R;

public class MovieFragmentDirections {
  private MovieFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMovieFragmentToFriendRatingFragment() {
    return new ActionOnlyNavDirections(R.id.action_movieFragment_to_friendRatingFragment);
  }

  @NonNull
  public static NavDirections actionMovieFragmentToProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_movieFragment_to_profileFragment);
  }

  @NonNull
  public static NavDirections actionMovieFragmentToFragmentComments() {
    return new ActionOnlyNavDirections(R.id.action_movieFragment_to_fragmentComments);
  }

  /**
   * The actor screen's own directions lead back to the movie screen, so the two screens can
   * alternate.
   */
  @NonNull
  public static NavDirections actionMovieFragmentToActorFragment() {
    return new ActionOnlyNavDirections(R.id.action_movieFragment_to_actorFragment);
  }

  @NonNull
  public static NavDirections actionMovieFragmentToSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_movieFragment_to_settingsFragment);
  }
}
