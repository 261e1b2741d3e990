/*
 * Gives the statistics screen its one navigation action, to the actor screen, as an argument-free
 * NavDirections value for a NavController to follow.
 */
package com.tellenia.app.fragment.profile.fragments.statistics.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tellenia.app.R;

public class StatisticsFragmentDirections {
  private StatisticsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionStatisticsFragmentToActorFragment() {
    return new ActionOnlyNavDirections(R.id.action_statisticsFragment_to_actorFragment);
  }
}
