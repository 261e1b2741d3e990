/*
 * Inflates the bottomsheet_ignore layout, a LinearLayout holding six TextViews, and exposes each
 * as a final field. Both inflate overloads funnel into bind, which resolves the ids from
 * bottom_ignore to bottom_towatch_remove in declaration order and returns the binding only when
 * all six exist. The first absent id is reported in a NullPointerException built from its resource
 * name.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenia.app.R;

public final class BottomsheetIgnoreBinding implements ViewBinding {
  /**
   * Kept as LinearLayout so getRoot can override ViewBinding's View-returning method with a
   * narrower type, sparing callers a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomIgnore;

  @NonNull
  public final TextView bottomRate;

  @NonNull
  public final TextView bottomRateEdit;

  @NonNull
  public final TextView bottomRateRemove;

  @NonNull
  public final TextView bottomTowatch;

  @NonNull
  public final TextView bottomTowatchRemove;

  private BottomsheetIgnoreBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomIgnore,
      @NonNull TextView bottomRate, @NonNull TextView bottomRateEdit,
      @NonNull TextView bottomRateRemove, @NonNull TextView bottomTowatch,
      @NonNull TextView bottomTowatchRemove) {
    this.rootView = rootView;
    this.bottomIgnore = bottomIgnore;
    this.bottomRate = bottomRate;
    this.bottomRateEdit = bottomRateEdit;
    this.bottomRateRemove = bottomRateRemove;
    this.bottomTowatch = bottomTowatch;
    this.bottomTowatchRemove = bottomTowatchRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetIgnoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetIgnoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, not the parent;
    // attaching is done by hand below so bind always receives that root.
    View root = inflater.inflate(R.layout.bottomsheet_ignore, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetIgnoreBinding bind(@NonNull View rootView) {
    // Returns once every view is found; otherwise id holds the first missing one.
    int id;
    missingId: {
      id = R.id.bottom_ignore;
      // Only views under rootView are searched, so the same id used in another inflated layout
      // does not interfere.
      TextView bottomIgnore = ViewBindings.findChildViewById(rootView, id);
      if (bottomIgnore == null) {
        break missingId;
      }

      id = R.id.bottom_rate;
      TextView bottomRate = ViewBindings.findChildViewById(rootView, id);
      if (bottomRate == null) {
        break missingId;
      }

      id = R.id.bottom_rate_edit;
      TextView bottomRateEdit = ViewBindings.findChildViewById(rootView, id);
      if (bottomRateEdit == null) {
        break missingId;
      }

      id = R.id.bottom_rate_remove;
      TextView bottomRateRemove = ViewBindings.findChildViewById(rootView, id);
      if (bottomRateRemove == null) {
        break missingId;
      }

      id = R.id.bottom_towatch;
      TextView bottomTowatch = ViewBindings.findChildViewById(rootView, id);
      if (bottomTowatch == null) {
        break missingId;
      }

      id = R.id.bottom_towatch_remove;
      TextView bottomTowatchRemove = ViewBindings.findChildViewById(rootView, id);
      if (bottomTowatchRemove == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view exception.
      return new BottomsheetIgnoreBinding((LinearLayout) rootView, bottomIgnore, bottomRate,
          bottomRateEdit, bottomRateRemove, bottomTowatch, bottomTowatchRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
