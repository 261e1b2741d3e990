/*
 * Wraps the item_watched layout. Inflate builds it from the resource, and bind resolves four
 * required children by id under a ConstraintLayout root. If one is absent, bind throws a
 * NullPointerException that names the first one not found.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tellenia.app.R;

public final class ItemWatchedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbCorrelation;

  @NonNull
  public final AppCompatTextView proLabel;

  @NonNull
  public final ShapeableImageView userImage;

  @NonNull
  public final AppCompatTextView userUsername;

  private ItemWatchedBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar pbCorrelation,
      @NonNull AppCompatTextView proLabel, @NonNull ShapeableImageView userImage,
      @NonNull AppCompatTextView userUsername) {
    this.rootView = rootView;
    this.pbCorrelation = pbCorrelation;
    this.proLabel = proLabel;
    this.userImage = userImage;
    this.userUsername = userUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params and the returned view is the
    // layout's own root, not the parent.
    View root = inflater.inflate(R.layout.item_watched, parent, false);
    // If attachToParent is true, parent must not be null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchedBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the view that failed. For example,
    // if pbCorrelation resolves but proLabel does not, the message names proLabel and the last two
    // lookups never run.
    missingId: {
      id = R.id.pbCorrelation;
      ProgressBar pbCorrelation = ViewBindings.findChildViewById(rootView, id);
      if (pbCorrelation == null) {
        break missingId;
      }

      id = R.id.proLabel;
      AppCompatTextView proLabel = ViewBindings.findChildViewById(rootView, id);
      if (proLabel == null) {
        break missingId;
      }

      id = R.id.user_image;
      ShapeableImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_username;
      AppCompatTextView userUsername = ViewBindings.findChildViewById(rootView, id);
      if (userUsername == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails this cast with
      // ClassCastException.
      return new ItemWatchedBinding((ConstraintLayout) rootView, pbCorrelation, proLabel,
          userImage, userUsername);
    }
    // getResourceName gives the readable resource name of the id that caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
