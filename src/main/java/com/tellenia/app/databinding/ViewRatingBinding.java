/*
 * Wraps the view_rating layout and exposes its rating_text view as a typed field. The inflate
 * overloads inflate the layout and pass it to bind, which finds rating_text by id and throws a
 * NullPointerException naming the id when it is absent. getRoot returns the bound
 * ConstraintLayout.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenia.app.R;

public final class ViewRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ratingText;

  private ViewRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ratingText) {
    this.rootView = rootView;
    this.ratingText = ratingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root itself rather than the parent, while the parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.view_rating, parent, false);
    // A true attachToParent with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRatingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The same rating_text id is also bound by the timeline rating holder, so both layouts
      // define a child under this name.
      id = R.id.rating_text;
      AppCompatTextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new ViewRatingBinding((ConstraintLayout) rootView, ratingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
