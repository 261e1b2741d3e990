/*
 * Gives the genres screen its one navigation action, to movie search, as a NavDirections value
 * that carries no arguments.
 */
package com.tellenia.app.fragment.search.genres.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tellenia.app.R;

public class GenresFragmentDirections {
  private GenresFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGenresFragmentToMovieSearchFragment() {
    return new ActionOnlyNavDirections(R.id.action_genresFragment_to_movieSearchFragment);
  }
}
