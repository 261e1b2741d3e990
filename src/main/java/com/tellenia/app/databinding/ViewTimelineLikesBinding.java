/*
 * Wraps the view_timeline_likes layout and exposes its liked_by text view as a typed field. Either
 * inflate overload inflates the layout and delegates to bind, which finds liked_by by id and
 * throws a NullPointerException naming the id if it is absent. getRoot returns the
 * ConstraintLayout that was bound.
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

public final class ViewTimelineLikesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView likedBy;

  private ViewTimelineLikesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView likedBy) {
    this.rootView = rootView;
    this.likedBy = likedBy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimelineLikesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimelineLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the likes layout rather than the parent;
    // attaching is done by hand below, only when asked.
    View root = inflater.inflate(R.layout.view_timeline_likes, parent, false);
    // If attachToParent is true, parent must be non-null; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimelineLikesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.liked_by;
      // liked_by is the only required child, so this is the only lookup that can fail.
      AppCompatTextView likedBy = ViewBindings.findChildViewById(rootView, id);
      if (likedBy == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; another root type throws ClassCastException.
      return new ViewTimelineLikesBinding((ConstraintLayout) rootView, likedBy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
