/*
 * Gives typed access to the item_notification card: a CardView root holding a ShapeableImageView
 * profile image, an AppCompatImageView tvBadge and two text views for the notification text and
 * time. The inflate overloads create the card and route it to bind. bind checks the four children
 * in a fixed order and returns a binding only when all four exist.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tellenia.app.R;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeableImageView ivProfileImage;

  /**
   * Typed as AppCompatImageView, so the layout element with this id must be that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatImageView tvBadge;

  @NonNull
  public final AppCompatTextView tvNotificationText;

  @NonNull
  public final AppCompatTextView tvTime;

  private ItemNotificationBinding(@NonNull CardView rootView,
      @NonNull ShapeableImageView ivProfileImage, @NonNull AppCompatImageView tvBadge,
      @NonNull AppCompatTextView tvNotificationText, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.ivProfileImage = ivProfileImage;
    this.tvBadge = tvBadge;
    this.tvNotificationText = tvNotificationText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the card parent-relative layout params without
    // attaching it twice when attachToParent is true.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    // If tvNotificationText is missing, id is left at R.id.tvNotificationText after the profile
    // image and badge have passed, and tvTime is never looked up.
    missingId: {
      id = R.id.ivProfileImage;
      ShapeableImageView ivProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.tvBadge;
      AppCompatImageView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tvNotificationText;
      AppCompatTextView tvNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a CardView, or a ClassCastException is thrown even after all four lookups
      // succeed.
      return new ItemNotificationBinding((CardView) rootView, ivProfileImage, tvBadge,
          tvNotificationText, tvTime);
    }
    // getResourceName yields the package:type/name form, e.g. com.tellenia.app:id/tvTime, which ends
    // up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
