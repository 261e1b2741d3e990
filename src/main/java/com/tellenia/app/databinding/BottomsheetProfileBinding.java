/*
 * Inflates the bottomsheet_profile layout and exposes its two TextViews, bottomActionButton and
 * tvReport, with the LinearLayout root. bind resolves bottom_action_button, then tvReport. It
 * either returns a complete binding or throws a NullPointerException naming the first id it could
 * not find.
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

public final class BottomsheetProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomActionButton;

  @NonNull
  public final TextView tvReport;

  private BottomsheetProfileBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomActionButton, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.bottomActionButton = bottomActionButton;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_profile, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; the root is added after inflation so bind still
      // receives the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetProfileBinding bind(@NonNull View rootView) {
    // Returns once every view is found; otherwise id holds the first missing one.
    int id;
    missingId: {
      id = R.id.bottom_action_button;
      TextView bottomActionButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionButton == null) {
        break missingId;
      }

      // Checked only after bottom_action_button was found, so when both are missing the message
      // names bottom_action_button.
      id = R.id.tvReport;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // Both fields are non-null at this point; the cast needs the layout root to be a
      // LinearLayout.
      return new BottomsheetProfileBinding((LinearLayout) rootView, bottomActionButton, tvReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
