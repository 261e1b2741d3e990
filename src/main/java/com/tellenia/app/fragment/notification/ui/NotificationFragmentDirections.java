/*
 * Supplies the actions from the notification screen to the profile, comments and friend-rating
 * screens. None carries arguments, so the target screens get no notification details through these
 * directions. Each call creates a new ActionOnlyNavDirections for a NavController.
 */
package com.tellenia.app.fragment.notification.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tellenia.app.R;

public class NotificationFragmentDirections {
  private NotificationFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNotificationFragmentToProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_notificationFragment_to_profileFragment);
  }

  @NonNull
  public static NavDirections actionNotificationFragmentToFragmentComments() {
    return new ActionOnlyNavDirections(R.id.action_notificationFragment_to_fragmentComments);
  }

  @NonNull
  public static NavDirections actionNotificationFragmentToFriendRatingFragment() {
    return new ActionOnlyNavDirections(R.id.action_notificationFragment_to_friendRatingFragment);
  }
}
