/*
 * Wraps the tab_posts layout and exposes its single text view as a typed field. Either inflate
 * overload inflates the layout and then delegates to bind, which finds the text child by id and
 * throws if it is absent. getRoot returns the ConstraintLayout that was bound.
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

public final class TabPostsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView text;

  private TabPostsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, comes back; a non-null parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.tab_posts, parent, false);
    // Requires a non-null parent when attachToParent is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPostsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Assumes the root is a ConstraintLayout; another root type throws ClassCastException.
      return new TabPostsBinding((ConstraintLayout) rootView, text);
    }
    // getResourceName gives the id in package:type/entry form, so for a missing text view the
    // message ends in :id/text instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
