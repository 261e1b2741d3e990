/*
 * Exposes the count and text views of the tab_profile layout as typed, non-null fields. Inflation
 * goes through the inflate overloads, which delegate to bind; bind can also be used on an existing
 * tree. It checks count before text and stops at the first id it cannot find, reporting that id by
 * name in a NullPointerException. getRoot hands back the bound ConstraintLayout.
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

public final class TabProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView count;

  @NonNull
  public final AppCompatTextView text;

  private TabProfileBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView count,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.count = count;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, so it can be passed to
    // bind, while the parent still decides the layout params.
    View root = inflater.inflate(R.layout.tab_profile, parent, false);
    // If attachToParent is true, parent must be non-null; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // count is looked up before text, so when both are missing the exception names count.
      id = R.id.count;
      AppCompatTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; any other root type fails this cast with
      // ClassCastException.
      return new TabProfileBinding((ConstraintLayout) rootView, count, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
