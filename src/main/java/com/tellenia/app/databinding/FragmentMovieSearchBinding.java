/*
 * Binds the fragment_movie_search layout: a FrameLayout root holding a ProgressBar, a results
 * RecyclerView and a label TextView. The inflate overloads parse the layout without attaching it,
 * then attach it by hand if asked. bind then looks up the three views in order. It either builds
 * the binding or throws, naming the first ID not found.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenia.app.R;

public final class FragmentMovieSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvMovieSearch;

  /**
   * Declared as AppCompatTextView, so the view found at this ID is returned as that subclass
   * rather than as a plain TextView.
   */
  @NonNull
  public final AppCompatTextView tvNoMoviesLbl;

  private FragmentMovieSearchBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvMovieSearch,
      @NonNull AppCompatTextView tvNoMoviesLbl) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvMovieSearch = rvMovieSearch;
    this.tvNoMoviesLbl = tvNoMoviesLbl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMovieSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovieSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. Attachment happens in the branch below.
    View root = inflater.inflate(R.layout.fragment_movie_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMovieSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order progressBar, rvMovieSearch, tvNoMoviesLbl. A null at any step
    // breaks out with id still set to that step's ID.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvMovieSearch;
      RecyclerView rvMovieSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvMovieSearch == null) {
        break missingId;
      }

      id = R.id.tvNoMoviesLbl;
      AppCompatTextView tvNoMoviesLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMoviesLbl == null) {
        break missingId;
      }

      // Built only after all three lookups return non-null, which matches the @NonNull fields.
      return new FragmentMovieSearchBinding((FrameLayout) rootView, progressBar, rvMovieSearch,
          tvNoMoviesLbl);
    }
    // For example, if the layout lacked tvNoMoviesLbl, id is R.id.tvNoMoviesLbl here and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
