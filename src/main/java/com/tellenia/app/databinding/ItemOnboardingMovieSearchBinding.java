/*
 * Binds the item_onboarding_movie_search row: a ConstraintLayout root holding a MaterialCardView,
 * header and release-date TextViews, an ImageView and an AppCompatTextView for the rating. Either
 * inflate overload builds the tree and passes it to bind, which resolves the five children in a
 * fixed order and throws naming the first missing id. Because several fields use plain TextView
 * and ImageView types, the layout may use any subclass of those for these ids.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.tellenia.app.R;

public final class ItemOnboardingMovieSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView releaseDate;

  @NonNull
  public final AppCompatTextView tvRating;

  private ItemOnboardingMovieSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardview, @NonNull TextView headerText,
      @NonNull ImageView imageview, @NonNull TextView releaseDate,
      @NonNull AppCompatTextView tvRating) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.headerText = headerText;
    this.imageview = imageview;
    this.releaseDate = releaseDate;
    this.tvRating = tvRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingMovieSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingMovieSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params from it, and attachToRoot stays false so the
    // inflated root, not parent, is returned to bind.
    View root = inflater.inflate(R.layout.item_onboarding_movie_search, parent, false);
    // Callers must supply a non-null parent whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingMovieSearchBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    // The lookup order is cardview, header_text, imageview, release_date, tvRating. A missing
    // release_date leaves the first three found and tvRating unchecked.
    missingId: {
      id = R.id.cardview;
      MaterialCardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.release_date;
      TextView releaseDate = ViewBindings.findChildViewById(rootView, id);
      if (releaseDate == null) {
        break missingId;
      }

      id = R.id.tvRating;
      AppCompatTextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      // This line is reached only with all five children found, and the root must be a
      // ConstraintLayout for the cast.
      return new ItemOnboardingMovieSearchBinding((ConstraintLayout) rootView, cardview, headerText,
          imageview, releaseDate, tvRating);
    }
    // For a missing release_date the message reads "Missing required view with ID:
    // com.tellenia.app:id/release_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
