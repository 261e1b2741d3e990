/*
 * Binds the to-watch rating page layout: a ConstraintLayout root holding a no-data TextView and a
 * RecyclerView. inflate builds the tree and passes it to bind. bind requires both children,
 * checking no_data first and then recycler, and throws naming the first one missing.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenia.app.R;

public final class FragmentToWatchRatingPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView recycler;

  private FragmentToWatchRatingPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noData, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.noData = noData;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToWatchRatingPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout parameters until a caller adds it
    // to some view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToWatchRatingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_to_watch_rating_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToWatchRatingPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // no_data is checked first, so when both views are missing, the error names no_data.
      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found; a layout with a
      // different root class throws ClassCastException here.
      return new FragmentToWatchRatingPageBinding((ConstraintLayout) rootView, noData, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
