/*
 * Binds the item_autocomplete_user layout: an image, a name and a username under a
 * ConstraintLayout root. The inflate overloads create the root and delegate to bind. bind finds
 * friend_image, friend_name and friend_username in that order and returns a binding only when all
 * three exist. Otherwise it throws, naming the first missing id.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tellenia.app.R;

public final class ItemAutocompleteUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView friendImage;

  @NonNull
  public final AppCompatTextView friendName;

  @NonNull
  public final TextView friendUsername;

  private ItemAutocompleteUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView friendImage, @NonNull AppCompatTextView friendName,
      @NonNull TextView friendUsername) {
    this.rootView = rootView;
    this.friendImage = friendImage;
    this.friendName = friendName;
    this.friendUsername = friendUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutocompleteUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the row comes back detached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutocompleteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params here, while attaching waits for the addView call
    // below.
    View root = inflater.inflate(R.layout.item_autocomplete_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutocompleteUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.friend_image;
      ShapeableImageView friendImage = ViewBindings.findChildViewById(rootView, id);
      if (friendImage == null) {
        break missingId;
      }

      id = R.id.friend_name;
      AppCompatTextView friendName = ViewBindings.findChildViewById(rootView, id);
      if (friendName == null) {
        break missingId;
      }

      id = R.id.friend_username;
      // The lookup's generic result is cast to TextView on assignment, so a view of an unrelated
      // class under this id would throw ClassCastException. Any TextView subclass is accepted.
      TextView friendUsername = ViewBindings.findChildViewById(rootView, id);
      if (friendUsername == null) {
        break missingId;
      }

      // Each argument is non-null at this point, because any null lookup would have left the
      // block.
      return new ItemAutocompleteUserBinding((ConstraintLayout) rootView, friendImage, friendName,
          friendUsername);
    }
    // For example, a missing friend_name makes id equal R.id.friend_name, and its resource name is
    // put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
