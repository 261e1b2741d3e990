/*
 * Inflates the bottomsheet_rating layout and exposes its two TextViews, bottomDelete and
 * bottomEditRate, beside the LinearLayout root. Either inflate overload hands the new root to
 * bind, which looks up bottom_delete, then bottom_edit_rate. If one is absent, bind throws a
 * NullPointerException with the resource name of the first one missing.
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

public final class BottomsheetRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomDelete;

  @NonNull
  public final TextView bottomEditRate;

  private BottomsheetRatingBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomDelete,
      @NonNull TextView bottomEditRate) {
    this.rootView = rootView;
    this.bottomDelete = bottomDelete;
    this.bottomEditRate = bottomEditRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root even when a parent is
    // passed; the optional attach happens below.
    View root = inflater.inflate(R.layout.bottomsheet_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetRatingBinding bind(@NonNull View rootView) {
    // Returns once every view is found; otherwise id holds the first missing one.
    int id;
    missingId: {
      id = R.id.bottom_delete;
      TextView bottomDelete = ViewBindings.findChildViewById(rootView, id);
      if (bottomDelete == null) {
        break missingId;
      }

      // Reached only when bottom_delete exists; a miss here leaves id at R.id.bottom_edit_rate for
      // the message.
      id = R.id.bottom_edit_rate;
      TextView bottomEditRate = ViewBindings.findChildViewById(rootView, id);
      if (bottomEditRate == null) {
        break missingId;
      }

      return new BottomsheetRatingBinding((LinearLayout) rootView, bottomDelete, bottomEditRate);
    }
    // getResourceName turns id into the package:type/name form, for example
    // com.tellenia.app:id/bottom_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
