/*
 * Gives the movie collections screen its one navigation action, to movie search, as a
 * NavDirections value that carries an action id and no arguments.
 */
package com.tellenia.app.fragment.search.collections.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tellenia.app.R;

public class MovieCollectionsFragmentDirections {
  private MovieCollectionsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMovieCollectionsFragmentToMovieSearchFragment() {
    return new ActionOnlyNavDirections(R.id.action_movieCollectionsFragment_to_movieSearchFragment);
  }
}
