/*
 * Builds the one action from the likes screen to a profile screen, and it carries no arguments.
 */
package com.tellenia.app.fragment.likes;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tellenia.app.R;

public class LikesFragmentDirections {
  private LikesFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionLikesFragmentToProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_likesFragment_to_profileFragment);
  }
}
