/*
 * Binds the five star image views of the view_rate_app_stars_spread layout to fields star1 through
 * star5, so callers can reach each star by position without id lookups. The inflate overloads
 * inflate the layout and pass it to bind, and bind can also be called on a tree inflated
 * elsewhere. bind resolves star_1 to star_5 in order and throws on the first one that is absent,
 * so a returned holder has all five stars. getRoot returns the bound ConstraintLayout.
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

public final class ViewRateAppStarsSpreadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field number matches the id suffix: star1 holds the view with id star_1, and so on through
   * star5 and star_5.
   */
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

  private ViewRateAppStarsSpreadBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewRateAppStarsSpreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRateAppStarsSpreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than the parent; attaching,
    // if asked for, follows by hand.
    View root = inflater.inflate(R.layout.view_rate_app_stars_spread, parent, false);
    // attachToParent true with a null parent throws, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRateAppStarsSpreadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run from star_1 to star_5, so if star_2 and star_4 are both absent the exception
      // names star_2.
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

      // The unchecked cast requires a ConstraintLayout root; the dialog variant of this row uses a
      // LinearLayout root instead.
      return new ViewRateAppStarsSpreadBinding((ConstraintLayout) rootView, star1, star2, star3,
          star4, star5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
