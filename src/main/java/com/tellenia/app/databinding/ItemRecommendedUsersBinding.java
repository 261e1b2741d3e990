/*
 * Binds the views of the item_recommended_users layout to typed final fields, so callers can reach
 * them without repeated lookups. Either inflate overload creates the layout and passes its root to
 * bind. bind looks up the six child views in a fixed order and either builds the binding or
 * throws, naming the first missing id. getRoot returns the top view, which bind casts to
 * ConstraintLayout; a root of any other type fails with ClassCastException.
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

public final class ItemRecommendedUsersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RatersButton btnFriendFollow;

  @NonNull
  public final RatersButton btnFriendUnfollow;

  @NonNull
  public final ShapeableImageView ivProfileImage;

  @NonNull
  public final ProgressBar pbCorrelation;

  @NonNull
  public final AppCompatTextView tvFirstAndLastName;

  @NonNull
  public final AppCompatTextView tvProgressPercent;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * view for null.
   */
  private ItemRecommendedUsersBinding(@NonNull ConstraintLayout rootView,
      @NonNull RatersButton btnFriendFollow, @NonNull RatersButton btnFriendUnfollow,
      @NonNull ShapeableImageView ivProfileImage, @NonNull ProgressBar pbCorrelation,
      @NonNull AppCompatTextView tvFirstAndLastName,
      @NonNull AppCompatTextView tvProgressPercent) {
    this.rootView = rootView;
    this.btnFriendFollow = btnFriendFollow;
    this.btnFriendUnfollow = btnFriendUnfollow;
    this.ivProfileImage = ivProfileImage;
    this.pbCorrelation = pbCorrelation;
    this.tvFirstAndLastName = tvFirstAndLastName;
    this.tvProgressPercent = tvProgressPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendedUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the item's root is built without parent layout params and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendedUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the item's own root rather than parent,
    // while still using parent, when given, to build the root's layout params. The root is then
    // added by hand, so bind always receives the item root. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_recommended_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendedUsersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break always comes right after id is set, so the error path below reports the lookup that
    // failed. Lookups stop at the first missing view: if both follow buttons are absent, only
    // btnFriendFollow is named.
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

      id = R.id.ivProfileImage;
      ShapeableImageView ivProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage == null) {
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

      id = R.id.tvProgressPercent;
      AppCompatTextView tvProgressPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressPercent == null) {
        break missingId;
      }

      return new ItemRecommendedUsersBinding((ConstraintLayout) rootView, btnFriendFollow,
          btnFriendUnfollow, ivProfileImage, pbCorrelation, tvFirstAndLastName, tvProgressPercent);
    }
    // getResourceName gives a form like "com.tellenia.app:id/pbCorrelation" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with null fields, which is what the
    // @NonNull markings on each field rest on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
