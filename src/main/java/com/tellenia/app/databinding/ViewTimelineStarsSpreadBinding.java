/*
 * Binds a star-row layout rooted in a ConstraintLayout, holding five star image views as public
 * fields. Calling inflate with or without a parent leads to bind, which searches the root for
 * star_1 through star_5 in that order. Only a complete set produces a binding; otherwise bind
 * throws with the name of the first ID it could not find.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenia.app.R;

public final class ViewTimelineStarsSpreadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView star1;

  @NonNull
  public final AppCompatImageView star2;

  @NonNull
  public final AppCompatImageView star3;

  @NonNull
  public final AppCompatImageView star4;

  @NonNull
  public final AppCompatImageView star5;

  /**
   * Reached only from bind, once all five lookups have succeeded.
   */
  private ViewTimelineStarsSpreadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView star1, @NonNull AppCompatImageView star2,
      @NonNull AppCompatImageView star3, @NonNull AppCompatImageView star4,
      @NonNull AppCompatImageView star5) {
    this.rootView = rootView;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimelineStarsSpreadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimelineStarsSpreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached; when attachToParent is true it is added to parent
    // here, so parent must then be non-null. Either way, bind receives the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.view_timeline_stars_spread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimelineStarsSpreadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives a single exit for all five failures. If star_3 is absent, for
    // example, the break leaves id equal to R.id.star_3, and stars 4 and 5 are skipped.
    missingId: {
      id = R.id.star_1;
      AppCompatImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star_2;
      AppCompatImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star_3;
      AppCompatImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star_4;
      AppCompatImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star_5;
      AppCompatImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new ViewTimelineStarsSpreadBinding((ConstraintLayout) rootView, star1, star2, star3,
          star4, star5);
    }
    // The resource name is read only on the failure path, where it turns the numeric ID into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
