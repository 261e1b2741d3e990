/*
 * Binds the fragment_ratelist layout, exposing two RecyclerViews, a ConstraintLayout named
 * emptyRecycler and an AppCompatTextView under a ConstraintLayout root. inflate builds the tree
 * and passes it to bind. bind maps the snake_case ids to the camelCase fields in a fixed order and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenia.app.R;

public final class FragmentRatelistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * It is found through findChildViewById, so it is a separate view below the root and not the
   * root itself, even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout emptyRecycler;

  @NonNull
  public final AppCompatTextView noMovies;

  @NonNull
  public final RecyclerView rateRecycler;

  @NonNull
  public final RecyclerView rateRecyclerEmpty;

  private FragmentRatelistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyRecycler, @NonNull AppCompatTextView noMovies,
      @NonNull RecyclerView rateRecycler, @NonNull RecyclerView rateRecyclerEmpty) {
    this.rootView = rootView;
    this.emptyRecycler = emptyRecycler;
    this.noMovies = noMovies;
    this.rateRecycler = rateRecycler;
    this.rateRecyclerEmpty = rateRecyclerEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatelistBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false yield a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root. The addView below attaches
    // it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ratelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatelistBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The ids are checked in the order empty_recycler, no_movies, rate_recycler,
    // rate_recycler_empty; a break leaves id on the one that failed.
    missingId: {
      id = R.id.empty_recycler;
      ConstraintLayout emptyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (emptyRecycler == null) {
        break missingId;
      }

      id = R.id.no_movies;
      AppCompatTextView noMovies = ViewBindings.findChildViewById(rootView, id);
      if (noMovies == null) {
        break missingId;
      }

      id = R.id.rate_recycler;
      RecyclerView rateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rateRecycler == null) {
        break missingId;
      }

      id = R.id.rate_recycler_empty;
      RecyclerView rateRecyclerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rateRecyclerEmpty == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new FragmentRatelistBinding((ConstraintLayout) rootView, emptyRecycler, noMovies,
          rateRecycler, rateRecyclerEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
