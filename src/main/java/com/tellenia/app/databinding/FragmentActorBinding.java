/*
 * Binds the fragment_actor layout, rooted in a CoordinatorLayout, to eleven typed child fields.
 * These are the age and birth texts, an image, a ReadMoreTextView for the biography, two
 * RecyclerViews, titles and the empty-state views. inflate builds the tree and passes its root to
 * bind, which resolves each child by ID in declaration order and either constructs the binding or
 * throws for the first absent ID. The binding holds only view references, and callers act on those
 * views directly.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tellenia.app.R;
import com.tellenia.app.view.ReadMoreTextView;

/**
 * Both the movie and genre recyclers and the empty-state views are always bound together, so any
 * choice of which ones to show is left to callers.
 */
public final class FragmentActorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView actorAge;

  @NonNull
  public final ShapeableImageView actorAva;

  @NonNull
  public final AppCompatTextView actorBorn;

  @NonNull
  public final ReadMoreTextView biography;

  @NonNull
  public final AppCompatTextView biographyTitle;

  @NonNull
  public final ConstraintLayout emptyRecycler;

  @NonNull
  public final RecyclerView genreRecycler;

  @NonNull
  public final RecyclerView movieRecycler;

  @NonNull
  public final AppCompatTextView moviesTitle;

  @NonNull
  public final TextView noBiography;

  @NonNull
  public final AppCompatTextView noMovies;

  /**
   * Only bind calls this, after every one of the eleven lookups has succeeded.
   */
  private FragmentActorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView actorAge, @NonNull ShapeableImageView actorAva,
      @NonNull AppCompatTextView actorBorn, @NonNull ReadMoreTextView biography,
      @NonNull AppCompatTextView biographyTitle, @NonNull ConstraintLayout emptyRecycler,
      @NonNull RecyclerView genreRecycler, @NonNull RecyclerView movieRecycler,
      @NonNull AppCompatTextView moviesTitle, @NonNull TextView noBiography,
      @NonNull AppCompatTextView noMovies) {
    this.rootView = rootView;
    this.actorAge = actorAge;
    this.actorAva = actorAva;
    this.actorBorn = actorBorn;
    this.biography = biography;
    this.biographyTitle = biographyTitle;
    this.emptyRecycler = emptyRecycler;
    this.genreRecycler = genreRecycler;
    this.movieRecycler = movieRecycler;
    this.moviesTitle = moviesTitle;
    this.noBiography = noBiography;
    this.noMovies = noMovies;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater for layout params alone, and attaching is done
    // explicitly afterwards so the inflated root can still be handed to bind.
    View root = inflater.inflate(R.layout.fragment_actor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Any null lookup exits this block early and falls through to the throw, skipping
    // construction.
    missingId: {
      id = R.id.actor_age;
      AppCompatTextView actorAge = ViewBindings.findChildViewById(rootView, id);
      if (actorAge == null) {
        break missingId;
      }

      id = R.id.actor_ava;
      ShapeableImageView actorAva = ViewBindings.findChildViewById(rootView, id);
      if (actorAva == null) {
        break missingId;
      }

      id = R.id.actor_born;
      AppCompatTextView actorBorn = ViewBindings.findChildViewById(rootView, id);
      if (actorBorn == null) {
        break missingId;
      }

      id = R.id.biography;
      // The result is assigned to the app's ReadMoreTextView type, so if a plain TextView carries
      // the biography ID, this line throws ClassCastException instead of reporting a missing view.
      ReadMoreTextView biography = ViewBindings.findChildViewById(rootView, id);
      if (biography == null) {
        break missingId;
      }

      id = R.id.biographyTitle;
      AppCompatTextView biographyTitle = ViewBindings.findChildViewById(rootView, id);
      if (biographyTitle == null) {
        break missingId;
      }

      id = R.id.empty_recycler;
      ConstraintLayout emptyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (emptyRecycler == null) {
        break missingId;
      }

      id = R.id.genre_recycler;
      RecyclerView genreRecycler = ViewBindings.findChildViewById(rootView, id);
      if (genreRecycler == null) {
        break missingId;
      }

      id = R.id.movie_recycler;
      RecyclerView movieRecycler = ViewBindings.findChildViewById(rootView, id);
      if (movieRecycler == null) {
        break missingId;
      }

      id = R.id.moviesTitle;
      AppCompatTextView moviesTitle = ViewBindings.findChildViewById(rootView, id);
      if (moviesTitle == null) {
        break missingId;
      }

      id = R.id.no_biography;
      TextView noBiography = ViewBindings.findChildViewById(rootView, id);
      if (noBiography == null) {
        break missingId;
      }

      id = R.id.no_movies;
      AppCompatTextView noMovies = ViewBindings.findChildViewById(rootView, id);
      if (noMovies == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only after all eleven children are found, so a wrong
      // root type surfaces here rather than earlier.
      return new FragmentActorBinding((CoordinatorLayout) rootView, actorAge, actorAva, actorBorn,
          biography, biographyTitle, emptyRecycler, genreRecycler, movieRecycler, moviesTitle,
          noBiography, noMovies);
    }
    // If, say, only no_movies is missing, id still holds R.id.no_movies, and the message names
    // that entry in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
