/*
 * Binds the fragment_movie_collections layout: a ConstraintLayout root holding a collections list,
 * a FloatingSearchView and an empty-state TextView. An inflate overload parses the layout and
 * calls bind. bind checks the three children in order and throws, naming the first one missing.
 * The root itself is also exposed as recommendationLayout, so that field and getRoot return the
 * same object.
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
import com.tellenia.app.view.FloatingSearchView;

public final class FragmentMovieCollectionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID. bind assigns the root view here, so this is the same instance as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout recommendationLayout;

  @NonNull
  public final RecyclerView rvCollections;

  @NonNull
  public final FloatingSearchView searchView;

  @NonNull
  public final TextView tvEmptyMessage;

  private FragmentMovieCollectionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout recommendationLayout, @NonNull RecyclerView rvCollections,
      @NonNull FloatingSearchView searchView, @NonNull TextView tvEmptyMessage) {
    this.rootView = rootView;
    this.recommendationLayout = recommendationLayout;
    this.rvCollections = rvCollections;
    this.searchView = searchView;
    this.tvEmptyMessage = tvEmptyMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMovieCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovieCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_movie_collections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMovieCollectionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is assigned directly rather than searched for. If the root has another type, this
      // cast throws ClassCastException, not the missing-view error.
      ConstraintLayout recommendationLayout = (ConstraintLayout) rootView;

      // This is the first lookup to run, so when several views are absent the error names
      // rvCollections.
      id = R.id.rvCollections;
      RecyclerView rvCollections = ViewBindings.findChildViewById(rootView, id);
      if (rvCollections == null) {
        break missingId;
      }

      id = R.id.searchView;
      FloatingSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tvEmptyMessage;
      TextView tvEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMessage == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as recommendationLayout.
      return new FragmentMovieCollectionsBinding((ConstraintLayout) rootView, recommendationLayout,
          rvCollections, searchView, tvEmptyMessage);
    }
    // id holds the ID whose lookup failed; for example, R.id.searchView when rvCollections was
    // found but the search view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
