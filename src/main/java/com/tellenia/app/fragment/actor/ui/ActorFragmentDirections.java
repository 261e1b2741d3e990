/*
 * Wraps the one action from the actor screen to the movie screen as argument-free NavDirections
 * for a NavController to follow.
 */
package com.tellenia.app.fragment.actor.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tellenia.app.R;

public class ActorFragmentDirections {
  private ActorFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionActorFragmentToMovieFragment() {
    return new ActionOnlyNavDirections(R.id.action_actorFragment_to_movieFragment);
  }
}
