/*
 * Wraps the fragment_genres layout, whose ConstraintLayout root contains a RecyclerView. inflate
 * builds the tree and hands it to bind, which finds genres_recycler or throws naming it, and then
 * builds the binding. recommendationLayout is not looked up but taken from the root, so it and
 * getRoot() are the same view.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenia.app.R;

public final class FragmentGenresBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView genresRecycler;

  /**
   * Filled by casting the root in bind, not by an id search, because that search covers only
   * descendants.
   */
  @NonNull
  public final ConstraintLayout recommendationLayout;

  private FragmentGenresBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView genresRecycler, @NonNull ConstraintLayout recommendationLayout) {
    this.rootView = rootView;
    this.genresRecycler = genresRecycler;
    this.recommendationLayout = recommendationLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_genres, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenresBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.genres_recycler;
      RecyclerView genresRecycler = ViewBindings.findChildViewById(rootView, id);
      if (genresRecycler == null) {
        break missingId;
      }

      // The same object as the cast on the following line. A root of another type throws
      // ClassCastException here, before the constructor runs.
      ConstraintLayout recommendationLayout = (ConstraintLayout) rootView;

      return new FragmentGenresBinding((ConstraintLayout) rootView, genresRecycler,
          recommendationLayout);
    }
    // Only genres_recycler can be missing, so id here is always that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
