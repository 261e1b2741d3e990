/*
 * Inflates the bottomsheet_photo layout and exposes its three AppCompatTextViews, photoDelete,
 * photoGallery and photoPhoto, together with the ConstraintLayout root. inflate always finishes
 * through bind, which looks up the three ids in that order. Instead of returning a partial
 * binding, bind throws a NullPointerException naming the first one missing.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenia.app.R;

public final class BottomsheetPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView photoDelete;

  @NonNull
  public final AppCompatTextView photoGallery;

  @NonNull
  public final AppCompatTextView photoPhoto;

  private BottomsheetPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView photoDelete, @NonNull AppCompatTextView photoGallery,
      @NonNull AppCompatTextView photoPhoto) {
    this.rootView = rootView;
    this.photoDelete = photoDelete;
    this.photoGallery = photoGallery;
    this.photoPhoto = photoPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attachToRoot false gives the root the parent's layout params while
    // keeping the return value the layout root itself, as bind's cast expects.
    View root = inflater.inflate(R.layout.bottomsheet_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetPhotoBinding bind(@NonNull View rootView) {
    // Returns once every view is found; otherwise id holds the first missing one.
    int id;
    missingId: {
      // Storing id before each search is what lets the code after the block report the right view;
      // for example, a missing photo_gallery leaves id at R.id.photo_gallery.
      id = R.id.photo_delete;
      AppCompatTextView photoDelete = ViewBindings.findChildViewById(rootView, id);
      if (photoDelete == null) {
        break missingId;
      }

      id = R.id.photo_gallery;
      AppCompatTextView photoGallery = ViewBindings.findChildViewById(rootView, id);
      if (photoGallery == null) {
        break missingId;
      }

      id = R.id.photo_photo;
      AppCompatTextView photoPhoto = ViewBindings.findChildViewById(rootView, id);
      if (photoPhoto == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if bind was given some other view as
      // root.
      return new BottomsheetPhotoBinding((ConstraintLayout) rootView, photoDelete, photoGallery,
          photoPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
