/*
 * Gives typed references to the views of one list item: a MaterialButton, a Guideline, a profile
 * image, two count icons with count texts, a ProgressBar with a percent text, and two name texts.
 * Either inflate method inflates the layout and passes the root to bind. bind checks eleven child
 * ids in a fixed order and builds the holder only if all resolve; otherwise it throws, naming the
 * first id not found. The fields are final, so a holder keeps pointing at the one view tree it was
 * bound to.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.tellenia.app.R;

public final class ItemRecommendedUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddFriend;

  @NonNull
  public final Guideline buttonGuide;

  @NonNull
  public final ShapeableImageView ivProfileImage;

  @NonNull
  public final ImageView ivRatedCount;

  @NonNull
  public final ImageView ivReviewCount;

  @NonNull
  public final ProgressBar pbCorrelation;

  @NonNull
  public final AppCompatTextView tvFirstAndLastName;

  @NonNull
  public final TextView tvProgressPercent;

  @NonNull
  public final TextView tvRatedCount;

  @NonNull
  public final TextView tvReviewCount;

  @NonNull
  public final AppCompatTextView tvUsername;

  private ItemRecommendedUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddFriend, @NonNull Guideline buttonGuide,
      @NonNull ShapeableImageView ivProfileImage, @NonNull ImageView ivRatedCount,
      @NonNull ImageView ivReviewCount, @NonNull ProgressBar pbCorrelation,
      @NonNull AppCompatTextView tvFirstAndLastName, @NonNull TextView tvProgressPercent,
      @NonNull TextView tvRatedCount, @NonNull TextView tvReviewCount,
      @NonNull AppCompatTextView tvUsername) {
    this.rootView = rootView;
    this.btnAddFriend = btnAddFriend;
    this.buttonGuide = buttonGuide;
    this.ivProfileImage = ivProfileImage;
    this.ivRatedCount = ivRatedCount;
    this.ivReviewCount = ivReviewCount;
    this.pbCorrelation = pbCorrelation;
    this.tvFirstAndLastName = tvFirstAndLastName;
    this.tvProgressPercent = tvProgressPercent;
    this.tvRatedCount = tvRatedCount;
    this.tvReviewCount = tvReviewCount;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendedUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching happens below just when
    // attachToParent is true, and then a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.item_recommended_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendedUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A found view falls through to the next lookup; the first null jumps past the return to the
    // throw, leaving id as the id that failed.
    missingId: {
      id = R.id.btnAddFriend;
      MaterialButton btnAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFriend == null) {
        break missingId;
      }

      // A Guideline is a View in the tree, so it is found and null-checked like the visible
      // children, and a layout lacking it fails binding just the same.
      id = R.id.button_guide;
      Guideline buttonGuide = ViewBindings.findChildViewById(rootView, id);
      if (buttonGuide == null) {
        break missingId;
      }

      id = R.id.ivProfileImage;
      ShapeableImageView ivProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.ivRatedCount;
      ImageView ivRatedCount = ViewBindings.findChildViewById(rootView, id);
      if (ivRatedCount == null) {
        break missingId;
      }

      id = R.id.ivReviewCount;
      ImageView ivReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewCount == null) {
        break missingId;
      }

      // R.id.pbCorrelation is also used by ItemRatingBinding, but this lookup only searches
      // beneath this item's own root.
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
      TextView tvProgressPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressPercent == null) {
        break missingId;
      }

      id = R.id.tvRatedCount;
      TextView tvRatedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRatedCount == null) {
        break missingId;
      }

      id = R.id.tvReviewCount;
      TextView tvReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCount == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      AppCompatTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ItemRecommendedUserBinding((ConstraintLayout) rootView, btnAddFriend, buttonGuide,
          ivProfileImage, ivRatedCount, ivReviewCount, pbCorrelation, tvFirstAndLastName,
          tvProgressPercent, tvRatedCount, tvReviewCount, tvUsername);
    }
    // Example: if tvProgressPercent is absent, the seven lookups before it pass and id holds
    // R.id.tvProgressPercent. The message then ends with that resource's name in
    // package:type/entry form, ending id/tvProgressPercent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
