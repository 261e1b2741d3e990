/*
 * Exposes the ConstraintLayout root of the item_user_status layout and five views inside it: a
 * Guideline, a ProgressBar and three text views. inflate creates the layout and hands the root to
 * bind. bind finds each view by id in order and returns a binding only when all are present;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenia.app.R;

public final class ItemUserStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvMoviesCount;

  @NonNull
  public final TextView tvNextLevel;

  @NonNull
  public final TextView tvTitle;

  private ItemUserStatusBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ProgressBar pbProgress, @NonNull TextView tvMoviesCount,
      @NonNull TextView tvNextLevel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.pbProgress = pbProgress;
    this.tvMoviesCount = tvMoviesCount;
    this.tvNextLevel = tvNextLevel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, this returns the inflated item root rather than parent.
    // parent only shapes the root's layout params and is added to only when attachToParent is
    // true, which then requires it to be non-null.
    View root = inflater.inflate(R.layout.item_user_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The guideline is looked up first, so a layout missing both it and any later view reports
    // only guideline. A break leaves id set to the lookup that failed.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tvMoviesCount;
      TextView tvMoviesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMoviesCount == null) {
        break missingId;
      }

      id = R.id.tvNextLevel;
      TextView tvNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvNextLevel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check; a top view that is not a ConstraintLayout makes bind
      // fail with ClassCastException.
      return new ItemUserStatusBinding((ConstraintLayout) rootView, guideline, pbProgress,
          tvMoviesCount, tvNextLevel, tvTitle);
    }
    // Turning the int id into its resource name makes the message readable; for example, an absent
    // tvNextLevel is reported under that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
