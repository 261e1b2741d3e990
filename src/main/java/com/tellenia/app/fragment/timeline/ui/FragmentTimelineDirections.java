/*
 * Builds the seven navigation actions that start at the timeline screen: to comments, likes, a
 * movie, a profile, settings, friends' ratings and an actor. Each one is argument-free, so the
 * returned object carries only the action id that a NavController resolves from its current
 * destination.
 */
package com.tellenia.app.fragment.timeline.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tellenia.app.R;

public class FragmentTimelineDirections {
  private FragmentTimelineDirections() {
  }

  @NonNull
  public static NavDirections actionFragmentTimelineToFragmentComments() {
    return new ActionOnlyNavDirections(R.id.action_fragmentTimeline_to_fragmentComments);
  }

  @NonNull
  public static NavDirections actionFragmentTimelineToLikesFragment() {
    return new ActionOnlyNavDirections(R.id.action_fragmentTimeline_to_likesFragment);
  }

  @NonNull
  public static NavDirections actionFragmentTimelineToMovieFragment() {
    return new ActionOnlyNavDirections(R.id.action_fragmentTimeline_to_movieFragment);
  }

  @NonNull
  public static NavDirections actionFragmentTimelineToProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_fragmentTimeline_to_profileFragment);
  }

  @NonNull
  public static NavDirections actionFragmentTimelineToSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_fragmentTimeline_to_settingsFragment);
  }

  @NonNull
  public static NavDirections actionFragmentTimelineToFriendsRatingFragment() {
    // The friends-rating screen is also reachable from the profile screen, through that screen's
    // own action id.
    return new ActionOnlyNavDirections(R.id.action_fragmentTimeline_to_friendsRatingFragment);
  }

  @NonNull
  public static NavDirections actionFragmentTimelineToActorFragment() {
    // The actor screen is also the target of actions from the search and statistics screens.
    return new ActionOnlyNavDirections(R.id.action_fragmentTimeline_to_actorFragment);
  }
}
