/*
 * Inflates the bottomsheet_more_actions layout, a LinearLayout with nine TextViews, and exposes
 * each through a final public field set once in the private constructor. Callers obtain an
 * instance only through the static inflate overloads or bind. bind looks up the nine ids in a
 * fixed order and builds the binding if all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenia.app.R;

public final class BottomsheetMoreActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomCancel;

  @NonNull
  public final TextView bottomEditRate;

  @NonNull
  public final TextView bottomIgnoreMovie;

  @NonNull
  public final TextView bottomRate;

  @NonNull
  public final TextView bottomRateRemove;

  @NonNull
  public final TextView bottomShareMovie;

  @NonNull
  public final TextView bottomTowatch;

  @NonNull
  public final TextView bottomTowatchRemove;

  @NonNull
  public final TextView startDiscussionButton;

  private BottomsheetMoreActionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomCancel, @NonNull TextView bottomEditRate,
      @NonNull TextView bottomIgnoreMovie, @NonNull TextView bottomRate,
      @NonNull TextView bottomRateRemove, @NonNull TextView bottomShareMovie,
      @NonNull TextView bottomTowatch, @NonNull TextView bottomTowatchRemove,
      @NonNull TextView startDiscussionButton) {
    this.rootView = rootView;
    this.bottomCancel = bottomCancel;
    this.bottomEditRate = bottomEditRate;
    this.bottomIgnoreMovie = bottomIgnoreMovie;
    this.bottomRate = bottomRate;
    this.bottomRateRemove = bottomRateRemove;
    this.bottomShareMovie = bottomShareMovie;
    this.bottomTowatch = bottomTowatch;
    this.bottomTowatchRemove = bottomTowatchRemove;
    this.startDiscussionButton = startDiscussionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetMoreActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attachment, leaving the root detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetMoreActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root even when a parent is
    // given, which bind relies on for its LinearLayout cast.
    View root = inflater.inflate(R.layout.bottomsheet_more_actions, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws here, since parent is used without a null check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetMoreActionsBinding bind(@NonNull View rootView) {
    // Returns once every view is found; otherwise id holds the first missing one.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared; for example, if both bottom_rate and
      // bottom_share_movie were missing, the exception would name bottom_rate, because the block
      // exits at the first null.
      id = R.id.bottom_cancel;
      TextView bottomCancel = ViewBindings.findChildViewById(rootView, id);
      if (bottomCancel == null) {
        break missingId;
      }

      id = R.id.bottom_edit_rate;
      TextView bottomEditRate = ViewBindings.findChildViewById(rootView, id);
      if (bottomEditRate == null) {
        break missingId;
      }

      id = R.id.bottom_ignore_movie;
      TextView bottomIgnoreMovie = ViewBindings.findChildViewById(rootView, id);
      if (bottomIgnoreMovie == null) {
        break missingId;
      }

      id = R.id.bottom_rate;
      TextView bottomRate = ViewBindings.findChildViewById(rootView, id);
      if (bottomRate == null) {
        break missingId;
      }

      id = R.id.bottom_rate_remove;
      TextView bottomRateRemove = ViewBindings.findChildViewById(rootView, id);
      if (bottomRateRemove == null) {
        break missingId;
      }

      id = R.id.bottom_share_movie;
      TextView bottomShareMovie = ViewBindings.findChildViewById(rootView, id);
      if (bottomShareMovie == null) {
        break missingId;
      }

      id = R.id.bottom_towatch;
      TextView bottomTowatch = ViewBindings.findChildViewById(rootView, id);
      if (bottomTowatch == null) {
        break missingId;
      }

      id = R.id.bottom_towatch_remove;
      TextView bottomTowatchRemove = ViewBindings.findChildViewById(rootView, id);
      if (bottomTowatchRemove == null) {
        break missingId;
      }

      // startDiscussionButton is the last check, so it is reported only when all eight earlier
      // views were found.
      id = R.id.startDiscussionButton;
      TextView startDiscussionButton = ViewBindings.findChildViewById(rootView, id);
      if (startDiscussionButton == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, so every @NonNull field is filled;
      // the cast fails with ClassCastException for a root of another type.
      return new BottomsheetMoreActionsBinding((LinearLayout) rootView, bottomCancel, bottomEditRate,
          bottomIgnoreMovie, bottomRate, bottomRateRemove, bottomShareMovie, bottomTowatch,
          bottomTowatchRemove, startDiscussionButton);
    }
    // getResourceName turns the int id into a readable name for the message, such as
    // com.tellenia.app:id/bottom_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
