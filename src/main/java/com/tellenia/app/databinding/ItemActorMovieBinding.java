/*
 * Binds the item_actor_movie layout: a card, a header text, an image and a release-date text
 * inside a ConstraintLayout root. Either inflate overload produces the root and delegates to bind.
 * bind resolves the four views in field order and keeps them with the root. Every field is filled
 * only when all lookups succeed, and the first absent view raises an exception that carries its
 * resource name.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.tellenia.app.R;

public final class ItemActorMovieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final AppCompatImageView imageview;

  @NonNull
  public final AppCompatTextView releaseDate;

  private ItemActorMovieBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardview, @NonNull AppCompatTextView headerText,
      @NonNull AppCompatImageView imageview, @NonNull AppCompatTextView releaseDate) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.headerText = headerText;
    this.imageview = imageview;
    this.releaseDate = releaseDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActorMovieBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets default layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActorMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false keeps its layout params without attaching. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_actor_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActorMovieBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run cardview, header_text, imageview, release_date. With imageview missing,
      // for example, id ends as R.id.imageview and release_date is never searched.
      id = R.id.cardview;
      MaterialCardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.header_text;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.imageview;
      AppCompatImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.release_date;
      AppCompatTextView releaseDate = ViewBindings.findChildViewById(rootView, id);
      if (releaseDate == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemActorMovieBinding((ConstraintLayout) rootView, cardview, headerText, imageview,
          releaseDate);
    }
    // Converts the numeric id into its resource name so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
