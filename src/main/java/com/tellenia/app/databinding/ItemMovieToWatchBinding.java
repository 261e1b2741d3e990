/*
 * Binds the item_movie_to_watch row, a ConstraintLayout root around one ShapeableImageView,
 * iconToWatch. inflate creates that tree and hands it to bind, which looks up the image by id and
 * fails with a NullPointerException naming the id when it is absent.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tellenia.app.R;

public final class ItemMovieToWatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView iconToWatch;

  private ItemMovieToWatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView iconToWatch) {
    this.rootView = rootView;
    this.iconToWatch = iconToWatch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieToWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieToWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params here. Attaching, when requested, happens
    // separately through addView, so the value passed to bind is always the inflated root.
    View root = inflater.inflate(R.layout.item_movie_to_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieToWatchBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.iconToWatch;
      ShapeableImageView iconToWatch = ViewBindings.findChildViewById(rootView, id);
      if (iconToWatch == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and any other root type throws
      // ClassCastException here.
      return new ItemMovieToWatchBinding((ConstraintLayout) rootView, iconToWatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
