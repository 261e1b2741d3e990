/*
 * Gives the get-pro screen its one navigation action, to the statistics screen, as a NavDirections
 * value holding an action id and an empty argument bundle.
 */
package com.tellenia.app.fragment.profile.fragments.getpro.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tellenia.app.R;

public class GetProFragmentDirections {
  private GetProFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGetProFragmentToStatisticsFragment() {
    return new ActionOnlyNavDirections(R.id.action_getProFragment_to_statisticsFragment);
  }
}
