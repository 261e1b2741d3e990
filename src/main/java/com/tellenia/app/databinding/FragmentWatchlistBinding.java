/*
 * Holds typed references to the views of the fragment_watchlist layout, so callers can reach them
 * without looking each one up. Both inflate overloads build the layout and pass the new root to
 * bind. bind finds the four required descendants by id and hands them, with the root, to the
 * private constructor. A binding exists only after every lookup has succeeded, so each public
 * field is set once and is never null afterwards.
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

public final class FragmentWatchlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyRecycler;

  @NonNull
  public final AppCompatTextView noMovies;

  @NonNull
  public final RecyclerView rateRecyclerEmpty;

  @NonNull
  public final RecyclerView watchRecycler;

  private FragmentWatchlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyRecycler, @NonNull AppCompatTextView noMovies,
      @NonNull RecyclerView rateRecyclerEmpty, @NonNull RecyclerView watchRecycler) {
    this.rootView = rootView;
    this.emptyRecycler = emptyRecycler;
    this.noMovies = noMovies;
    this.rateRecyclerEmpty = rateRecyclerEmpty;
    this.watchRecycler = watchRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so a non-null parent still supplies
    // layout params. The root is then added by hand below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_watchlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchlistBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still holding the failing id, and the lookups
    // after it are skipped.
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

      id = R.id.rate_recycler_empty;
      RecyclerView rateRecyclerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rateRecyclerEmpty == null) {
        break missingId;
      }

      id = R.id.watch_recycler;
      RecyclerView watchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (watchRecycler == null) {
        break missingId;
      }

      return new FragmentWatchlistBinding((ConstraintLayout) rootView, emptyRecycler, noMovies,
          rateRecyclerEmpty, watchRecycler);
    }
    // Turns the failing id into its resource name. For example, a missing no_movies view gives a
    // name ending in id/no_movies in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
