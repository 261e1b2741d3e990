/*
 * Binds the rating_text and star_imageview views of the view_timeline_rating layout to typed
 * fields. The inflate overloads inflate the layout and pass it to bind; bind can also wrap an
 * existing tree. It resolves rating_text and then star_imageview, and at the first one that is
 * absent it throws a NullPointerException naming that id. getRoot returns the bound
 * ConstraintLayout.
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

import com.tellenia.app.R;

public final class ViewTimelineRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ratingText;

  @NonNull
  public final AppCompatImageView starImageview;

  private ViewTimelineRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ratingText, @NonNull AppCompatImageView starImageview) {
    this.rootView = rootView;
    this.ratingText = ratingText;
    this.starImageview = starImageview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimelineRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimelineRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs, while
    // the parent still supplies its layout params.
    View root = inflater.inflate(R.layout.view_timeline_rating, parent, false);
    // Passing attachToParent true with a null parent throws, since addView is called on parent
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimelineRatingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // rating_text is checked first, so when both views are missing the message names
      // rating_text, not star_imageview.
      id = R.id.rating_text;
      AppCompatTextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.star_imageview;
      AppCompatImageView starImageview = ViewBindings.findChildViewById(rootView, id);
      if (starImageview == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; a different root type throws ClassCastException after
      // both lookups succeed.
      return new ViewTimelineRatingBinding((ConstraintLayout) rootView, ratingText, starImageview);
    }
    // The id holds whichever lookup failed last, and getResourceName turns it into
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
