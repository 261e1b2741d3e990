/*
 * Wraps the fragment_explore layout as a ViewBinding, giving typed final references to its app
 * bar, header card, avatar, add-friend button, empty-state views, two RecyclerViews, progress bar
 * and labels. Both inflate overloads end in bind, which looks up each required child by id and
 * builds the instance through the private constructor. Views are resolved once, so the fields hold
 * the same objects for the binding's whole life. If any id is absent, bind throws instead of
 * returning a partial binding.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.tellenia.app.R;

/**
 * Holds one reference per view that bind requires; instances come only from bind, so every field
 * is non-null once construction returns.
 */
public final class FragmentExploreBinding implements ViewBinding {
  /**
   * The inflated layout's top view, returned by getRoot; its type matches the cast in bind, so the
   * layout's root has to be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btnAddFriend;

  @NonNull
  public final ConstraintLayout emptyViewContainer;

  @NonNull
  public final TextView exploreSubtitle;

  @NonNull
  public final MaterialCardView header;

  @NonNull
  public final ShapeableImageView ivUserAvatar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvExploreFriends;

  @NonNull
  public final RecyclerView rvExploreMovies;

  @NonNull
  public final AppCompatTextView tvNoMoviesDesc;

  @NonNull
  public final AppCompatTextView tvNoMoviesLbl;

  @NonNull
  public final TextView tvRecommendedLbl;

  @NonNull
  public final TextView tvWatchAloneLbl;

  @NonNull
  public final TextView tvWatchWithFriendsLbl;

  /**
   * Private so that only bind, after every lookup has succeeded, can create a binding; it only
   * stores the arguments.
   */
  private FragmentExploreBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull MaterialButton btnAddFriend, @NonNull ConstraintLayout emptyViewContainer,
      @NonNull TextView exploreSubtitle, @NonNull MaterialCardView header,
      @NonNull ShapeableImageView ivUserAvatar, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvExploreFriends, @NonNull RecyclerView rvExploreMovies,
      @NonNull AppCompatTextView tvNoMoviesDesc, @NonNull AppCompatTextView tvNoMoviesLbl,
      @NonNull TextView tvRecommendedLbl, @NonNull TextView tvWatchAloneLbl,
      @NonNull TextView tvWatchWithFriendsLbl) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnAddFriend = btnAddFriend;
    this.emptyViewContainer = emptyViewContainer;
    this.exploreSubtitle = exploreSubtitle;
    this.header = header;
    this.ivUserAvatar = ivUserAvatar;
    this.progressBar = progressBar;
    this.rvExploreFriends = rvExploreFriends;
    this.rvExploreMovies = rvExploreMovies;
    this.tvNoMoviesDesc = tvNoMoviesDesc;
    this.tvNoMoviesLbl = tvNoMoviesLbl;
    this.tvRecommendedLbl = tvRecommendedLbl;
    this.tvWatchAloneLbl = tvWatchAloneLbl;
    this.tvWatchWithFriendsLbl = tvWatchWithFriendsLbl;
  }

  /**
   * Returns the same view that bind received, which the ViewBinding contract treats as the root of
   * the bound hierarchy.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached; the caller has to add it to a view tree itself.
   */
  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_explore and binds it; when attachToParent is true the new root is added as
   * the parent's last child.
   */
  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params, while attachToRoot stays false so
    // that inflate returns the layout's own root rather than the parent; attachment, when asked
    // for, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated fragment_explore hierarchy. Lookups run in field order and stop at
   * the first absent id, so only that one is reported even when several are missing.
   */
  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.appbar;
      // ViewBindings.findChildViewById searches the views beneath rootView, not rootView itself,
      // and returns null when no view has the id.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnAddFriend;
      MaterialButton btnAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFriend == null) {
        break missingId;
      }

      id = R.id.emptyViewContainer;
      ConstraintLayout emptyViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewContainer == null) {
        break missingId;
      }

      id = R.id.explore_subtitle;
      TextView exploreSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (exploreSubtitle == null) {
        break missingId;
      }

      id = R.id.header;
      MaterialCardView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ShapeableImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvExploreFriends;
      RecyclerView rvExploreFriends = ViewBindings.findChildViewById(rootView, id);
      if (rvExploreFriends == null) {
        break missingId;
      }

      id = R.id.rvExploreMovies;
      RecyclerView rvExploreMovies = ViewBindings.findChildViewById(rootView, id);
      if (rvExploreMovies == null) {
        break missingId;
      }

      id = R.id.tvNoMoviesDesc;
      AppCompatTextView tvNoMoviesDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMoviesDesc == null) {
        break missingId;
      }

      id = R.id.tvNoMoviesLbl;
      AppCompatTextView tvNoMoviesLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMoviesLbl == null) {
        break missingId;
      }

      id = R.id.tvRecommendedLbl;
      TextView tvRecommendedLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendedLbl == null) {
        break missingId;
      }

      id = R.id.tvWatchAloneLbl;
      TextView tvWatchAloneLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchAloneLbl == null) {
        break missingId;
      }

      id = R.id.tvWatchWithFriendsLbl;
      TextView tvWatchWithFriendsLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchWithFriendsLbl == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a CoordinatorLayout.
      return new FragmentExploreBinding((CoordinatorLayout) rootView, appbar, btnAddFriend,
          emptyViewContainer, exploreSubtitle, header, ivUserAvatar, progressBar, rvExploreFriends,
          rvExploreMovies, tvNoMoviesDesc, tvNoMoviesLbl, tvRecommendedLbl, tvWatchAloneLbl,
          tvWatchWithFriendsLbl);
    }
    // getResourceName returns the full name. A missing appbar gives "Missing required view with
    // ID: com.tellenia.app:id/appbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing view fail at bind time rather than later, at the first use of
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
