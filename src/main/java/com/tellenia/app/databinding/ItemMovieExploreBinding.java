/*
 * Provides typed references to the eleven views of the item_movie_explore card: the addToWatch,
 * rateIt and popup buttons, two RecyclerViews, the poster image in its own MaterialCardView, a
 * RatingView, the title, the friend_rated text and a MaterialBadgeTextView year label. Either
 * inflate overload builds the card and passes it to bind, which resolves every child id in a fixed
 * order and throws on the first one that is missing. The binding only holds references and sets no
 * text, adapters or listeners.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.tellenia.app.R;
import com.tellenia.app.view.MaterialBadgeTextView;
import com.tellenia.app.view.RatingView;

public final class ItemMovieExploreBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton addToWatchButton;

  @NonNull
  public final AppCompatTextView friendRated;

  /**
   * Only the RecyclerView reference is exposed, so any adapter or layout manager must be set by
   * the caller.
   */
  @NonNull
  public final RecyclerView genreRecycler;

  @NonNull
  public final AppCompatImageView ivMoviePoster;

  @NonNull
  public final MaterialButton popup;

  @NonNull
  public final MaterialCardView poster;

  @NonNull
  public final RecyclerView rateFollowingsRecycler;

  @NonNull
  public final MaterialButton rateItButton;

  /**
   * RatingView and the yearLabel's MaterialBadgeTextView are app view classes, so the layout
   * entries must use those types for the lookups in bind to succeed.
   */
  @NonNull
  public final RatingView ratingView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final MaterialBadgeTextView yearLabel;

  private ItemMovieExploreBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton addToWatchButton, @NonNull AppCompatTextView friendRated,
      @NonNull RecyclerView genreRecycler, @NonNull AppCompatImageView ivMoviePoster,
      @NonNull MaterialButton popup, @NonNull MaterialCardView poster,
      @NonNull RecyclerView rateFollowingsRecycler, @NonNull MaterialButton rateItButton,
      @NonNull RatingView ratingView, @NonNull AppCompatTextView title,
      @NonNull MaterialBadgeTextView yearLabel) {
    this.rootView = rootView;
    this.addToWatchButton = addToWatchButton;
    this.friendRated = friendRated;
    this.genreRecycler = genreRecycler;
    this.ivMoviePoster = ivMoviePoster;
    this.popup = popup;
    this.poster = poster;
    this.rateFollowingsRecycler = rateFollowingsRecycler;
    this.rateItButton = rateItButton;
    this.ratingView = ratingView;
    this.title = title;
    this.yearLabel = yearLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the card's layout params while attachToRoot stays false, so the inflated
    // card, not parent, reaches bind.
    View root = inflater.inflate(R.layout.item_movie_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieExploreBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    // The eleven lookups run in declaration order. If poster is missing, the first five ids have
    // passed, id holds R.id.poster at the break, and the last five are never searched.
    missingId: {
      id = R.id.addToWatchButton;
      MaterialButton addToWatchButton = ViewBindings.findChildViewById(rootView, id);
      if (addToWatchButton == null) {
        break missingId;
      }

      id = R.id.friend_rated;
      AppCompatTextView friendRated = ViewBindings.findChildViewById(rootView, id);
      if (friendRated == null) {
        break missingId;
      }

      id = R.id.genre_recycler;
      RecyclerView genreRecycler = ViewBindings.findChildViewById(rootView, id);
      if (genreRecycler == null) {
        break missingId;
      }

      id = R.id.ivMoviePoster;
      AppCompatImageView ivMoviePoster = ViewBindings.findChildViewById(rootView, id);
      if (ivMoviePoster == null) {
        break missingId;
      }

      id = R.id.popup;
      MaterialButton popup = ViewBindings.findChildViewById(rootView, id);
      if (popup == null) {
        break missingId;
      }

      id = R.id.poster;
      // poster has the same MaterialCardView type as the root, but the root is cast directly while
      // poster must be found by its own id.
      MaterialCardView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.rate_followings_recycler;
      RecyclerView rateFollowingsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rateFollowingsRecycler == null) {
        break missingId;
      }

      id = R.id.rateItButton;
      MaterialButton rateItButton = ViewBindings.findChildViewById(rootView, id);
      if (rateItButton == null) {
        break missingId;
      }

      id = R.id.rating_view;
      RatingView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.year_label;
      MaterialBadgeTextView yearLabel = ViewBindings.findChildViewById(rootView, id);
      if (yearLabel == null) {
        break missingId;
      }

      // All eleven references are non-null here, matching the @NonNull fields, and rootView must
      // be a MaterialCardView for the cast.
      return new ItemMovieExploreBinding((MaterialCardView) rootView, addToWatchButton, friendRated,
          genreRecycler, ivMoviePoster, popup, poster, rateFollowingsRecycler, rateItButton,
          ratingView, title, yearLabel);
    }
    // Only the first missing id is named, even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
