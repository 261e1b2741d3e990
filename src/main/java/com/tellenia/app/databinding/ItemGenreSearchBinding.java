/*
 * Holds typed references to the item_genre_search row: a ConstraintLayout root containing
 * genre_layout, genre_name and the selected_genre check box. Inflation goes through inflate, which
 * passes the new root to bind. bind looks up each child by id in a fixed order and either returns
 * a binding holding all three or throws naming the first id it could not find.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenia.app.R;

public final class ItemGenreSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout genreLayout;

  @NonNull
  public final AppCompatTextView genreName;

  @NonNull
  public final AppCompatCheckBox selectedGenre;

  private ItemGenreSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout genreLayout, @NonNull AppCompatTextView genreName,
      @NonNull AppCompatCheckBox selectedGenre) {
    this.rootView = rootView;
    this.genreLayout = genreLayout;
    this.genreName = genreName;
    this.selectedGenre = selectedGenre;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenreSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenreSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take its layout params from it, while attachToRoot false keeps
    // the returned view the inflated root.
    View root = inflater.inflate(R.layout.item_genre_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenreSearchBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    // Each step reassigns id before searching, so after a break id still holds the id that failed.
    // For example, if genre_name is absent, genre_layout has already passed and selected_genre is
    // never searched.
    missingId: {
      id = R.id.genre_layout;
      ConstraintLayout genreLayout = ViewBindings.findChildViewById(rootView, id);
      if (genreLayout == null) {
        break missingId;
      }

      id = R.id.genre_name;
      AppCompatTextView genreName = ViewBindings.findChildViewById(rootView, id);
      if (genreName == null) {
        break missingId;
      }

      id = R.id.selected_genre;
      AppCompatCheckBox selectedGenre = ViewBindings.findChildViewById(rootView, id);
      if (selectedGenre == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // all children were found.
      return new ItemGenreSearchBinding((ConstraintLayout) rootView, genreLayout, genreName,
          selectedGenre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
