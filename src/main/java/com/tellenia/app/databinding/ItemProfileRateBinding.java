/*
 * Wraps one inflated list-item layout with typed references to its card, header and date texts,
 * image, review image and star line. Either inflate method inflates the layout and hands the root
 * to bind. bind looks up all six children by id in a fixed order and builds the holder only when
 * every one is found; otherwise it throws, naming the first id not found. The fields are final, so
 * a holder stays tied to the one view tree it was bound to.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.tellenia.app.R;
import com.tellenia.app.view.StarLine;

public final class ItemProfileRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final AppCompatImageView imageview;

  @NonNull
  public final AppCompatTextView releaseDate;

  @NonNull
  public final AppCompatImageView reviewBtn;

  @NonNull
  public final StarLine starsView;

  private ItemProfileRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardview, @NonNull AppCompatTextView headerText,
      @NonNull AppCompatImageView imageview, @NonNull AppCompatTextView releaseDate,
      @NonNull AppCompatImageView reviewBtn, @NonNull StarLine starsView) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.headerText = headerText;
    this.imageview = imageview;
    this.releaseDate = releaseDate;
    this.reviewBtn = reviewBtn;
    this.starsView = starsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build layout params suited to it without
    // attaching the view. Attaching is then done by hand, so attachToParent true with a null
    // parent ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_profile_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileRateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A found view falls through to the next lookup, while the first null breaks out of this block
    // and skips the return, with id still set to that lookup's id.
    missingId: {
      id = R.id.cardview;
      MaterialCardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.header_text;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.imageview;
      AppCompatImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.release_date;
      AppCompatTextView releaseDate = ViewBindings.findChildViewById(rootView, id);
      if (releaseDate == null) {
        break missingId;
      }

      id = R.id.review_btn;
      AppCompatImageView reviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (reviewBtn == null) {
        break missingId;
      }

      id = R.id.stars_view;
      StarLine starsView = ViewBindings.findChildViewById(rootView, id);
      if (starsView == null) {
        break missingId;
      }

      // The cast needs the bound root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even when every child was found.
      return new ItemProfileRateBinding((ConstraintLayout) rootView, cardview, headerText,
          imageview, releaseDate, reviewBtn, starsView);
    }
    // Example: if only review_btn is absent, the first four lookups pass and id is left as
    // R.id.review_btn. getResourceName then yields a name in package:type/entry form ending
    // id/review_btn, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
