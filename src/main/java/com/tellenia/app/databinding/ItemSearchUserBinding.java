/*
 * Gives typed access to the item_search_user layout's root and seven views found inside it.
 * inflate builds the layout, optionally attaches it to a parent, and hands the root to bind. bind
 * looks up each view in a fixed order and throws on the first one that is absent, so a returned
 * binding has every field set. userLayout is a ConstraintLayout found by the id user_layout,
 * unlike the root, which is cast rather than looked up.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tellenia.app.R;
import com.tellenia.app.view.RatersButton;

public final class ItemSearchUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RatersButton btnFriendFollow;

  @NonNull
  public final RatersButton btnFriendUnfollow;

  @NonNull
  public final ShapeableImageView ivUserImage;

  @NonNull
  public final ProgressBar pbCorrelation;

  @NonNull
  public final AppCompatTextView tvFirstAndLastName;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final ConstraintLayout userLayout;

  private ItemSearchUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull RatersButton btnFriendFollow, @NonNull RatersButton btnFriendUnfollow,
      @NonNull ShapeableImageView ivUserImage, @NonNull ProgressBar pbCorrelation,
      @NonNull AppCompatTextView tvFirstAndLastName, @NonNull AppCompatTextView tvUserName,
      @NonNull ConstraintLayout userLayout) {
    this.rootView = rootView;
    this.btnFriendFollow = btnFriendFollow;
    this.btnFriendUnfollow = btnFriendUnfollow;
    this.ivUserImage = ivUserImage;
    this.pbCorrelation = pbCorrelation;
    this.tvFirstAndLastName = tvFirstAndLastName;
    this.tvUserName = tvUserName;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the item's own root, not parent; parent, if
    // given, only supplies layout params. Passing true for attachToParent with a null parent ends
    // in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.item_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out before the constructor call, leaving id set to the view that
    // was not found. The order of the lookups decides which id is named when several are missing.
    missingId: {
      id = R.id.btnFriendFollow;
      RatersButton btnFriendFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFriendFollow == null) {
        break missingId;
      }

      id = R.id.btnFriendUnfollow;
      RatersButton btnFriendUnfollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFriendUnfollow == null) {
        break missingId;
      }

      id = R.id.ivUserImage;
      ShapeableImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.pbCorrelation;
      ProgressBar pbCorrelation = ViewBindings.findChildViewById(rootView, id);
      if (pbCorrelation == null) {
        break missingId;
      }

      id = R.id.tvFirstAndLastName;
      AppCompatTextView tvFirstAndLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstAndLastName == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The resource name is user_layout while the field is userLayout, so an error for this view
      // names user_layout.
      id = R.id.user_layout;
      ConstraintLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up; a layout whose top view is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ItemSearchUserBinding((ConstraintLayout) rootView, btnFriendFollow,
          btnFriendUnfollow, ivUserImage, pbCorrelation, tvFirstAndLastName, tvUserName,
          userLayout);
    }
    // Reached only through a break, so id always holds the last id tried, for example
    // R.id.tvUserName when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
