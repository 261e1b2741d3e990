/*
 * Binds the views of the dialog_rating layout, a ConstraintLayout root with four required
 * children, to typed final fields. inflate builds the layout, optionally attaches it, and passes
 * the root to bind. bind looks up each child by id and constructs the binding only when all four
 * are present; otherwise it throws, naming the first one missing.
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

import com.tellenia.app.R;

public final class DialogRatingBinding implements ViewBinding {
  /**
   * The root is private and exposed through getRoot as a ConstraintLayout. bind casts the given
   * view to that type before constructing, so any other root class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ratingDescription;

  @NonNull
  public final AppCompatImageView ratingIcon;

  @NonNull
  public final AppCompatTextView ratingName;

  @NonNull
  public final AppCompatTextView ratingOkey;

  private DialogRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ratingDescription, @NonNull AppCompatImageView ratingIcon,
      @NonNull AppCompatTextView ratingName, @NonNull AppCompatTextView ratingOkey) {
    this.rootView = rootView;
    this.ratingDescription = ratingDescription;
    this.ratingIcon = ratingIcon;
    this.ratingName = ratingName;
    this.ratingOkey = ratingOkey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching waits for the flag, and parent
    // must be non-null when the flag is true.
    View root = inflater.inflate(R.layout.dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // A null lookup breaks out past the return with id still set to the failing lookup's id. If
    // rating_icon is missing, rating_description has already been found, id is R.id.rating_icon,
    // and only that name appears in the message.
    missingId: {
      id = R.id.rating_description;
      AppCompatTextView ratingDescription = ViewBindings.findChildViewById(rootView, id);
      if (ratingDescription == null) {
        break missingId;
      }

      id = R.id.rating_icon;
      AppCompatImageView ratingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ratingIcon == null) {
        break missingId;
      }

      id = R.id.rating_name;
      AppCompatTextView ratingName = ViewBindings.findChildViewById(rootView, id);
      if (ratingName == null) {
        break missingId;
      }

      id = R.id.rating_okey;
      AppCompatTextView ratingOkey = ViewBindings.findChildViewById(rootView, id);
      if (ratingOkey == null) {
        break missingId;
      }

      return new DialogRatingBinding((ConstraintLayout) rootView, ratingDescription, ratingIcon,
          ratingName, ratingOkey);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
