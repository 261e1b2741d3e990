/*
 * Binds the watch-with screen, a CoordinatorLayout holding an app bar, a FloatingSearchView, three
 * RecyclerViews, an empty-state ConstraintLayout and three text views. Either inflate overload
 * builds the tree and calls bind. bind looks up all nine children in declaration order and stops
 * at the first missing one, using the id left in its variable for the message. Only when all are
 * present does it cast the root and build the binding. The public fields are final and non-null,
 * and getRoot returns the CoordinatorLayout that should be shown.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.tellenia.app.R;
import com.tellenia.app.view.FloatingSearchView;

/**
 * Holds one final reference per required child; the only way to create one is through bind, which
 * returns only after every lookup has passed.
 */
public final class FragmentWatchWithBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatTextView checkout;

  /**
   * This field is a ConstraintLayout, not a RecyclerView as the name might suggest, and bind casts
   * the view found under empty_recycler to that type.
   */
  @NonNull
  public final ConstraintLayout emptyRecycler;

  @NonNull
  public final RecyclerView exploreFriendRecycler;

  @NonNull
  public final AppCompatTextView exploreSubtitle;

  @NonNull
  public final AppCompatTextView noMovies;

  /**
   * rvFollowingUsers and rvSearchResults use camel-case ids, unlike the other fields here, and
   * bind must use exactly those R.id names.
   */
  @NonNull
  public final RecyclerView rvFollowingUsers;

  @NonNull
  public final RecyclerView rvSearchResults;

  /**
   * FloatingSearchView is the app's own view class; bind's declared type means the view under
   * search_view must be that class or a subclass of it.
   */
  @NonNull
  public final FloatingSearchView searchView;

  /**
   * The RecyclerView parameters sit next to each other and share a type, so their order must match
   * the call in bind, or the fields would silently point to the wrong lists.
   */
  private FragmentWatchWithBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AppCompatTextView checkout,
      @NonNull ConstraintLayout emptyRecycler, @NonNull RecyclerView exploreFriendRecycler,
      @NonNull AppCompatTextView exploreSubtitle, @NonNull AppCompatTextView noMovies,
      @NonNull RecyclerView rvFollowingUsers, @NonNull RecyclerView rvSearchResults,
      @NonNull FloatingSearchView searchView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.checkout = checkout;
    this.emptyRecycler = emptyRecycler;
    this.exploreFriendRecycler = exploreFriendRecycler;
    this.exploreSubtitle = exploreSubtitle;
    this.noMovies = noMovies;
    this.rvFollowingUsers = rvFollowingUsers;
    this.rvSearchResults = rvSearchResults;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchWithBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchWithBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters while inflating; if attachToParent is true, parent
    // must be non-null, since addView is called on it before bind runs.
    View root = inflater.inflate(R.layout.fragment_watch_with, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchWithBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // appbar is checked first; if the layout is missing several views, the message names the
      // earliest one in this order.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.checkout;
      AppCompatTextView checkout = ViewBindings.findChildViewById(rootView, id);
      if (checkout == null) {
        break missingId;
      }

      id = R.id.empty_recycler;
      ConstraintLayout emptyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (emptyRecycler == null) {
        break missingId;
      }

      id = R.id.explore_friend_recycler;
      RecyclerView exploreFriendRecycler = ViewBindings.findChildViewById(rootView, id);
      if (exploreFriendRecycler == null) {
        break missingId;
      }

      id = R.id.explore_subtitle;
      AppCompatTextView exploreSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (exploreSubtitle == null) {
        break missingId;
      }

      id = R.id.no_movies;
      AppCompatTextView noMovies = ViewBindings.findChildViewById(rootView, id);
      if (noMovies == null) {
        break missingId;
      }

      id = R.id.rvFollowingUsers;
      RecyclerView rvFollowingUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvFollowingUsers == null) {
        break missingId;
      }

      id = R.id.rvSearchResults;
      RecyclerView rvSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResults == null) {
        break missingId;
      }

      // search_view is checked last, so a layout missing only this view gets through the eight
      // lookups before it and then throws naming search_view.
      id = R.id.search_view;
      FloatingSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only at this point, so a wrong root class throws
      // ClassCastException after all nine children were found.
      return new FragmentWatchWithBinding((CoordinatorLayout) rootView, appbar, checkout,
          emptyRecycler, exploreFriendRecycler, exploreSubtitle, noMovies, rvFollowingUsers,
          rvSearchResults, searchView);
    }
    // The message gives the resource name, e.g. "Missing required view with ID:
    // com.tellenia.app:id/search_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
