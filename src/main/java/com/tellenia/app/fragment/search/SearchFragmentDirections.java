/*
 * Lists the six argument-free navigation actions from the search screen: to movie search, a
 * profile, a movie, an actor, genres and movie collections. The genres and movie collections
 * screens each have their own action that leads on to movie search.
 */
package com.tellenia.app.fragment.search;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tellenia.app.R;

public class SearchFragmentDirections {
  private SearchFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSearchFragmentToMovieSearchFragment() {
    // Like every factory here, it returns a fresh ActionOnlyNavDirections with an empty argument
    // bundle, so no search query reaches the movie search screen through this action.
    return new ActionOnlyNavDirections(R.id.action_searchFragment_to_movieSearchFragment);
  }

  @NonNull
  public static NavDirections actionSearchFragmentToProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_searchFragment_to_profileFragment);
  }

  @NonNull
  public static NavDirections actionSearchFragmentToMovieFragment() {
    return new ActionOnlyNavDirections(R.id.action_searchFragment_to_movieFragment);
  }

  @NonNull
  public static NavDirections actionSearchFragmentToActorFragment() {
    return new ActionOnlyNavDirections(R.id.action_searchFragment_to_actorFragment);
  }

  @NonNull
  public static NavDirections actionSearchFragmentToGenresFragment() {
    return new ActionOnlyNavDirections(R.id.action_searchFragment_to_genresFragment);
  }

  @NonNull
  public static NavDirections actionSearchFragmentToMovieCollectionsFragment() {
    return new ActionOnlyNavDirections(R.id.action_searchFragment_to_movieCollectionsFragment);
  }
}
