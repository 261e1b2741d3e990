/*
 * Binds the fragment_following layout to typed references: an empty-state ConstraintLayout with
 * its text, a list RecyclerView, a search-results RecyclerView and a FloatingSearchView, under a
 * ConstraintLayout root. The inflate overloads create the hierarchy and pass it to bind, the only
 * caller of the private constructor, which returns a full binding or throws for the first missing
 * id.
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
import com.tellenia.app.view.FloatingSearchView;

/**
 * Uses the same ids and view types as the followers binding but looks them up in a different
 * layout, so each layout must declare all five itself.
 */
public final class FragmentFollowingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyRecycler;

  @NonNull
  public final AppCompatTextView noMovies;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final RecyclerView recyclerSearch;

  @NonNull
  public final FloatingSearchView searchView;

  private FragmentFollowingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyRecycler, @NonNull AppCompatTextView noMovies,
      @NonNull RecyclerView recyclerList, @NonNull RecyclerView recyclerSearch,
      @NonNull FloatingSearchView searchView) {
    this.rootView = rootView;
    this.emptyRecycler = emptyRecycler;
    this.noMovies = noMovies;
    this.recyclerList = recyclerList;
    this.recyclerSearch = recyclerSearch;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root is inflated without layout params, so its XML layout_ attributes
   * do not apply, and the caller must attach it.
   */
  @NonNull
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root; attachment, when asked for, is done
    // next with addView.
    View root = inflater.inflate(R.layout.fragment_following, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // findChildViewById looks among rootView's descendants, so an id placed on the root itself
      // would not be found.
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

      id = R.id.recycler_list;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.recycler_search;
      RecyclerView recyclerSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSearch == null) {
        break missingId;
      }

      id = R.id.search_view;
      FloatingSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new FragmentFollowingBinding((ConstraintLayout) rootView, emptyRecycler, noMovies,
          recyclerList, recyclerSearch, searchView);
    }
    // getResourceName turns the int id back into its package:type/name form for the message, as
    // shown in the explore binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
