/*
 * Holds typed references to the card, header text, image and date text of one inflated list-item
 * layout, with a ConstraintLayout root. Either inflate method inflates the layout and passes the
 * root to bind, which checks the four child ids in order and builds the holder only if all
 * resolve. If any is missing, bind throws instead, naming the first id not found.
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

public final class ItemProfileWatchBinding implements ViewBinding {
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

  private ItemProfileWatchBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemProfileWatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileWatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Only a break leaves this block early, and each break follows a failed lookup, so reaching
    // the code after the block always means id names a missing view.
    missingId: {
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

      // Reached only when all four lookups returned views; the root must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new ItemProfileWatchBinding((ConstraintLayout) rootView, cardview, headerText,
          imageview, releaseDate);
    }
    // Example: if header_text is absent, the cardview lookup passes and id holds R.id.header_text
    // when the break happens. The exception message then ends with that resource's
    // package:type/entry name, ending id/header_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
