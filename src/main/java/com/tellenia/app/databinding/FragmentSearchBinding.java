/*
 * Binds the views of the fragment_search layout to typed public fields so callers can reach them
 * without their own lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind resolves every required child id in a fixed order and hands the results to the
 * private constructor, and a caller may also call bind directly on a tree it already inflated.
 * Once built, a binding only holds references: its fields never change, and getRoot returns the
 * LinearLayout that was passed in.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.tellenia.app.R;

/**
 * Instances exist only through bind, since the constructor is private, so every field of a
 * finished binding refers to a view that bind found beneath the root and none of them is null.
 */
public final class FragmentSearchBinding implements ViewBinding {
  /**
   * The inflated layout root, typed LinearLayout because bind casts the view it receives to that
   * type; it stays private and is reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView actorsRecycler;

  @NonNull
  public final AppCompatTextView actorsSubtitle;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final MaterialButton btnShowAllCollections;

  @NonNull
  public final MaterialButton btnShowAllGenres;

  @NonNull
  public final RecyclerView collectionRecycler;

  @NonNull
  public final AppCompatTextView collectionSubtitle;

  /**
   * Found by id beneath the root, so it is a child of the LinearLayout held in rootView, not the
   * root of this binding.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatTextView correlatedUsers;

  @NonNull
  public final RecyclerView correlatedUsersRecycler;

  @NonNull
  public final AppCompatTextView facebookUsers;

  @NonNull
  public final RecyclerView facebookUsersRecycler;

  @NonNull
  public final RecyclerView genresRecycler;

  @NonNull
  public final AppCompatTextView genresSubtitle;

  @NonNull
  public final RecyclerView movieRecycler;

  @NonNull
  public final AppCompatTextView movieSubtitle;

  /**
   * A scroll container resolved like any other child; the binding only stores the reference and
   * does not touch its scroll state.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView partnersRecycler;

  @NonNull
  public final AppCompatTextView partnersSubtitle;

  @NonNull
  public final AppCompatTextView popularUsers;

  @NonNull
  public final RecyclerView popularUsersRecycler;

  /**
   * A ConstraintLayout Group, a helper view with no content of its own; bind still treats its id
   * as required and fails if it is absent.
   */
  @NonNull
  public final Group recommendationGroup;

  /**
   * Same LinearLayout type as the root, but a separate view resolved by its own id inside the
   * tree.
   */
  @NonNull
  public final LinearLayout recommendedLayout;

  @NonNull
  public final Group searchGroup;

  @NonNull
  public final RecyclerView searchUserRecycler;

  @NonNull
  public final AppCompatTextView searchUsers;

  /**
   * A second Group next to searchGroup; each has its own required id, so both must exist in the
   * layout.
   */
  @NonNull
  public final Group searchUsersGroup;

  @NonNull
  public final AppCompatTextView trendingUsers;

  @NonNull
  public final RecyclerView trendingUsersRecycler;

  /**
   * Stores each argument as given, without checks; bind performs the null checks beforehand, which
   * is why the constructor stays private.
   */
  private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView actorsRecycler,
      @NonNull AppCompatTextView actorsSubtitle, @NonNull AppBarLayout appbarLayout,
      @NonNull MaterialButton btnShowAllCollections, @NonNull MaterialButton btnShowAllGenres,
      @NonNull RecyclerView collectionRecycler, @NonNull AppCompatTextView collectionSubtitle,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull AppCompatTextView correlatedUsers,
      @NonNull RecyclerView correlatedUsersRecycler, @NonNull AppCompatTextView facebookUsers,
      @NonNull RecyclerView facebookUsersRecycler, @NonNull RecyclerView genresRecycler,
      @NonNull AppCompatTextView genresSubtitle, @NonNull RecyclerView movieRecycler,
      @NonNull AppCompatTextView movieSubtitle, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView partnersRecycler, @NonNull AppCompatTextView partnersSubtitle,
      @NonNull AppCompatTextView popularUsers, @NonNull RecyclerView popularUsersRecycler,
      @NonNull Group recommendationGroup, @NonNull LinearLayout recommendedLayout,
      @NonNull Group searchGroup, @NonNull RecyclerView searchUserRecycler,
      @NonNull AppCompatTextView searchUsers, @NonNull Group searchUsersGroup,
      @NonNull AppCompatTextView trendingUsers, @NonNull RecyclerView trendingUsersRecycler) {
    this.rootView = rootView;
    this.actorsRecycler = actorsRecycler;
    this.actorsSubtitle = actorsSubtitle;
    this.appbarLayout = appbarLayout;
    this.btnShowAllCollections = btnShowAllCollections;
    this.btnShowAllGenres = btnShowAllGenres;
    this.collectionRecycler = collectionRecycler;
    this.collectionSubtitle = collectionSubtitle;
    this.coordinatorLayout = coordinatorLayout;
    this.correlatedUsers = correlatedUsers;
    this.correlatedUsersRecycler = correlatedUsersRecycler;
    this.facebookUsers = facebookUsers;
    this.facebookUsersRecycler = facebookUsersRecycler;
    this.genresRecycler = genresRecycler;
    this.genresSubtitle = genresSubtitle;
    this.movieRecycler = movieRecycler;
    this.movieSubtitle = movieSubtitle;
    this.nestedScrollView = nestedScrollView;
    this.partnersRecycler = partnersRecycler;
    this.partnersSubtitle = partnersSubtitle;
    this.popularUsers = popularUsers;
    this.popularUsersRecycler = popularUsersRecycler;
    this.recommendationGroup = recommendationGroup;
    this.recommendedLayout = recommendedLayout;
    this.searchGroup = searchGroup;
    this.searchUserRecycler = searchUserRecycler;
    this.searchUsers = searchUsers;
    this.searchUsersGroup = searchUsersGroup;
    this.trendingUsers = trendingUsers;
    this.trendingUsersRecycler = trendingUsersRecycler;
  }

  /**
   * Returns the same root for the whole life of the binding; the narrowed LinearLayout return type
   * lets callers use it without a cast while still meeting the ViewBinding contract.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so no parent supplies layout params and the caller
   * must add the root to a container itself.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so it can build layout params for the root; the inflater is
   * never asked to attach, so it returns the layout root itself.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // Attaching by hand requires parent to be non-null; with true and a null parent the call fails
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be the LinearLayout root of fragment_search, because the last step casts
   * it; another root type throws ClassCastException even when every child is found. A missing
   * child makes it throw NullPointerException rather than return null.
   */
  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // The labeled block has one normal exit, the return at its end; every break jumps past that
    // return to the error code below, with id still holding the lookup that failed.
    missingId: {
      id = R.id.actors_recycler;
      // findChildViewById searches the views beneath rootView, not rootView itself, and yields
      // null when the id is not there; assigning to a RecyclerView variable casts the result, so a
      // view of another class under this id throws ClassCastException here.
      RecyclerView actorsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (actorsRecycler == null) {
        // Stops at the first absent view and tries no later lookups, so only one missing id is
        // reported even when several are absent.
        break missingId;
      }

      id = R.id.actors_subtitle;
      AppCompatTextView actorsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (actorsSubtitle == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.btnShowAllCollections;
      MaterialButton btnShowAllCollections = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAllCollections == null) {
        break missingId;
      }

      id = R.id.btnShowAllGenres;
      MaterialButton btnShowAllGenres = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAllGenres == null) {
        break missingId;
      }

      id = R.id.collection_recycler;
      RecyclerView collectionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (collectionRecycler == null) {
        break missingId;
      }

      id = R.id.collection_subtitle;
      AppCompatTextView collectionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (collectionSubtitle == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.correlated_users;
      AppCompatTextView correlatedUsers = ViewBindings.findChildViewById(rootView, id);
      if (correlatedUsers == null) {
        break missingId;
      }

      id = R.id.correlated_users_recycler;
      RecyclerView correlatedUsersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (correlatedUsersRecycler == null) {
        break missingId;
      }

      id = R.id.facebook_users;
      AppCompatTextView facebookUsers = ViewBindings.findChildViewById(rootView, id);
      if (facebookUsers == null) {
        break missingId;
      }

      id = R.id.facebook_users_recycler;
      RecyclerView facebookUsersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (facebookUsersRecycler == null) {
        break missingId;
      }

      id = R.id.genres_recycler;
      RecyclerView genresRecycler = ViewBindings.findChildViewById(rootView, id);
      if (genresRecycler == null) {
        break missingId;
      }

      id = R.id.genres_subtitle;
      AppCompatTextView genresSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (genresSubtitle == null) {
        break missingId;
      }

      id = R.id.movie_recycler;
      RecyclerView movieRecycler = ViewBindings.findChildViewById(rootView, id);
      if (movieRecycler == null) {
        break missingId;
      }

      id = R.id.movie_subtitle;
      AppCompatTextView movieSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (movieSubtitle == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.partners_recycler;
      RecyclerView partnersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (partnersRecycler == null) {
        break missingId;
      }

      id = R.id.partners_subtitle;
      AppCompatTextView partnersSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (partnersSubtitle == null) {
        break missingId;
      }

      id = R.id.popular_users;
      AppCompatTextView popularUsers = ViewBindings.findChildViewById(rootView, id);
      if (popularUsers == null) {
        break missingId;
      }

      id = R.id.popular_users_recycler;
      RecyclerView popularUsersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (popularUsersRecycler == null) {
        break missingId;
      }

      // A Group is checked the same way as the visible views, so removing one from the layout
      // makes bind fail too.
      id = R.id.recommendation_group;
      Group recommendationGroup = ViewBindings.findChildViewById(rootView, id);
      if (recommendationGroup == null) {
        break missingId;
      }

      id = R.id.recommended_layout;
      LinearLayout recommendedLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendedLayout == null) {
        break missingId;
      }

      id = R.id.search_group;
      Group searchGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchGroup == null) {
        break missingId;
      }

      id = R.id.search_user_recycler;
      RecyclerView searchUserRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchUserRecycler == null) {
        break missingId;
      }

      id = R.id.search_users;
      AppCompatTextView searchUsers = ViewBindings.findChildViewById(rootView, id);
      if (searchUsers == null) {
        break missingId;
      }

      id = R.id.search_users_group;
      Group searchUsersGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchUsersGroup == null) {
        break missingId;
      }

      id = R.id.trending_users;
      AppCompatTextView trendingUsers = ViewBindings.findChildViewById(rootView, id);
      if (trendingUsers == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every id in this sequence resolved to a view.
      id = R.id.trending_users_recycler;
      RecyclerView trendingUsersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (trendingUsersRecycler == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing child is reported before a
      // wrong root type would be.
      return new FragmentSearchBinding((LinearLayout) rootView, actorsRecycler, actorsSubtitle,
          appbarLayout, btnShowAllCollections, btnShowAllGenres, collectionRecycler,
          collectionSubtitle, coordinatorLayout, correlatedUsers, correlatedUsersRecycler,
          facebookUsers, facebookUsersRecycler, genresRecycler, genresSubtitle, movieRecycler,
          movieSubtitle, nestedScrollView, partnersRecycler, partnersSubtitle, popularUsers,
          popularUsersRecycler, recommendationGroup, recommendedLayout, searchGroup,
          searchUserRecycler, searchUsers, searchUsersGroup, trendingUsers, trendingUsersRecycler);
    }
    // Turns the numeric id into its full resource name; for example, if actors_recycler was found
    // but actors_subtitle was not, id still holds actors_subtitle and the name has the form
    // package:id/actors_subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout mismatch when the binding is created, instead of leaving a
    // null field for later code to trip over.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
