/*
 * Binds the dialog_remove layout: a ConstraintLayout root, a TextView under the rating_name id,
 * and two RatersButton views under rating_no and rating_okey. inflate inflates the layout,
 * attaches it if asked, and hands the root to bind. bind checks the three ids in order and either
 * builds the binding or throws, naming the first missing one.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenia.app.R;
import com.tellenia.app.view.RatersButton;

public final class DialogRemoveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ratingName;

  @NonNull
  public final RatersButton ratingNo;

  @NonNull
  public final RatersButton ratingOkey;

  /**
   * Reached only from bind, once all three views have been found.
   */
  private DialogRemoveBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ratingName,
      @NonNull RatersButton ratingNo, @NonNull RatersButton ratingOkey) {
    this.rootView = rootView;
    this.ratingName = ratingName;
    this.ratingNo = ratingNo;
    this.ratingOkey = ratingOkey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. When attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_remove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoveBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each null breaks to the throw with id left on the failed lookup. A view found under
    // rating_no that is not a RatersButton fails instead with ClassCastException at the
    // assignment.
    missingId: {
      id = R.id.rating_name;
      TextView ratingName = ViewBindings.findChildViewById(rootView, id);
      if (ratingName == null) {
        break missingId;
      }

      id = R.id.rating_no;
      RatersButton ratingNo = ViewBindings.findChildViewById(rootView, id);
      if (ratingNo == null) {
        break missingId;
      }

      id = R.id.rating_okey;
      RatersButton ratingOkey = ViewBindings.findChildViewById(rootView, id);
      if (ratingOkey == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogRemoveBinding((ConstraintLayout) rootView, ratingName, ratingNo, ratingOkey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
