/*
 * Turns the item_watch_with_friend_user layout into an object with typed fields. Inflate builds
 * the view tree from the layout resource, attaches it only if asked, and passes the root to bind.
 * Bind looks up each of six required children by id and stops at the first one it cannot find.
 * Callers either inflate through this class or hand an already inflated root to bind. The returned
 * object keeps the FrameLayout root and the six child references fixed for its lifetime.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tellenia.app.R;

public final class ItemWatchWithFriendUserBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView friendImage;

  @NonNull
  public final AppCompatTextView friendUsername;

  @NonNull
  public final ProgressBar pbCorrelation;

  @NonNull
  public final AppCompatCheckBox selectedUser;

  @NonNull
  public final AppCompatTextView tvFirstAndLastName;

  @NonNull
  public final ConstraintLayout userLayout;

  private ItemWatchWithFriendUserBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView friendImage, @NonNull AppCompatTextView friendUsername,
      @NonNull ProgressBar pbCorrelation, @NonNull AppCompatCheckBox selectedUser,
      @NonNull AppCompatTextView tvFirstAndLastName, @NonNull ConstraintLayout userLayout) {
    this.rootView = rootView;
    this.friendImage = friendImage;
    this.friendUsername = friendUsername;
    this.pbCorrelation = pbCorrelation;
    this.selectedUser = selectedUser;
    this.tvFirstAndLastName = tvFirstAndLastName;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchWithFriendUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the new tree gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchWithFriendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params.
    // Had it been true, the inflater would return the parent, and bind would search the wrong
    // view.
    View root = inflater.inflate(R.layout.item_watch_with_friend_user, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchWithFriendUserBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so on a null result id still names the view that was
    // missing. For example, if friend_image is found but friend_username is not, the exception
    // below reports friend_username. When several views are missing, the lookup order decides
    // which one is reported.
    missingId: {
      id = R.id.friend_image;
      ShapeableImageView friendImage = ViewBindings.findChildViewById(rootView, id);
      if (friendImage == null) {
        break missingId;
      }

      id = R.id.friend_username;
      AppCompatTextView friendUsername = ViewBindings.findChildViewById(rootView, id);
      if (friendUsername == null) {
        break missingId;
      }

      id = R.id.pbCorrelation;
      ProgressBar pbCorrelation = ViewBindings.findChildViewById(rootView, id);
      if (pbCorrelation == null) {
        break missingId;
      }

      id = R.id.selected_user;
      AppCompatCheckBox selectedUser = ViewBindings.findChildViewById(rootView, id);
      if (selectedUser == null) {
        break missingId;
      }

      id = R.id.tvFirstAndLastName;
      AppCompatTextView tvFirstAndLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstAndLastName == null) {
        break missingId;
      }

      id = R.id.user_layout;
      ConstraintLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ItemWatchWithFriendUserBinding((FrameLayout) rootView, friendImage, friendUsername,
          pbCorrelation, selectedUser, tvFirstAndLastName, userLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
