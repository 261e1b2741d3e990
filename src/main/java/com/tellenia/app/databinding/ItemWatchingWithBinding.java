/*
 * Wraps the item_watching_with layout. Bind looks up five required children under a
 * ConstraintLayout root: two ShapeableImageViews, an AppCompatImageView, a ProgressBar and a
 * TextView. Inflate produces the root from the layout resource and always goes through bind. A
 * missing child ends binding with a NullPointerException that names its id.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tellenia.app.R;

public final class ItemWatchingWithBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView btnRemoveFromWatchWith;

  @NonNull
  public final AppCompatImageView mockText;

  @NonNull
  public final ProgressBar pbCorrelation;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ShapeableImageView watchWithAvatar;

  private ItemWatchingWithBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView btnRemoveFromWatchWith, @NonNull AppCompatImageView mockText,
      @NonNull ProgressBar pbCorrelation, @NonNull TextView tvUserName,
      @NonNull ShapeableImageView watchWithAvatar) {
    this.rootView = rootView;
    this.btnRemoveFromWatchWith = btnRemoveFromWatchWith;
    this.mockText = mockText;
    this.pbCorrelation = pbCorrelation;
    this.tvUserName = tvUserName;
    this.watchWithAvatar = watchWithAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchingWithBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchingWithBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching happens separately so that bind
    // receives the layout's root.
    View root = inflater.inflate(R.layout.item_watching_with, parent, false);
    // This branch assumes a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchingWithBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and each stores its id first. For example, with
    // btnRemoveFromWatchWith present and mock_text absent, control breaks out with id equal to
    // mock_text, and pbCorrelation, tvUserName and watch_with_avatar are never searched.
    missingId: {
      id = R.id.btnRemoveFromWatchWith;
      ShapeableImageView btnRemoveFromWatchWith = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveFromWatchWith == null) {
        break missingId;
      }

      id = R.id.mock_text;
      AppCompatImageView mockText = ViewBindings.findChildViewById(rootView, id);
      if (mockText == null) {
        break missingId;
      }

      id = R.id.pbCorrelation;
      ProgressBar pbCorrelation = ViewBindings.findChildViewById(rootView, id);
      if (pbCorrelation == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.watch_with_avatar;
      ShapeableImageView watchWithAvatar = ViewBindings.findChildViewById(rootView, id);
      if (watchWithAvatar == null) {
        break missingId;
      }

      // The cast requires the top view of the layout to be a ConstraintLayout; any other type
      // throws ClassCastException.
      return new ItemWatchingWithBinding((ConstraintLayout) rootView, btnRemoveFromWatchWith,
          mockText, pbCorrelation, tvUserName, watchWithAvatar);
    }
    // Runs only after a break, turning the failing id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
