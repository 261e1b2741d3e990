/*
 * Binds the item_user_status_header layout: a ConstraintLayout root with a ProgressBar, two plain
 * views and five text views, reached through public final fields. The inflate overloads create the
 * layout and send its root to bind. bind resolves the eight ids one after another and either
 * builds the binding or throws, naming the first id not found. The two pbProgress…Level views are
 * typed only as View, so any view type under those ids is accepted, while the others must match
 * their declared classes.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenia.app.R;

public final class ItemUserStatusHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbProgress;

  /**
   * Typed as View, so callers get no widget-specific methods on it and must cast if they need one.
   */
  @NonNull
  public final View pbProgressAfterNextLevel;

  @NonNull
  public final View pbProgressPreviousLevel;

  @NonNull
  public final TextView tvCurrentStatusTitle;

  @NonNull
  public final TextView tvCurrentStatusValue;

  @NonNull
  public final TextView tvNextLevel;

  @NonNull
  public final TextView tvNextStatusTitle;

  @NonNull
  public final TextView tvTitle;

  private ItemUserStatusHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbProgress, @NonNull View pbProgressAfterNextLevel,
      @NonNull View pbProgressPreviousLevel, @NonNull TextView tvCurrentStatusTitle,
      @NonNull TextView tvCurrentStatusValue, @NonNull TextView tvNextLevel,
      @NonNull TextView tvNextStatusTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.pbProgress = pbProgress;
    this.pbProgressAfterNextLevel = pbProgressAfterNextLevel;
    this.pbProgressPreviousLevel = pbProgressPreviousLevel;
    this.tvCurrentStatusTitle = tvCurrentStatusTitle;
    this.tvCurrentStatusValue = tvCurrentStatusValue;
    this.tvNextLevel = tvNextLevel;
    this.tvNextStatusTitle = tvNextStatusTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserStatusHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserStatusHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the header's own root, which bind needs.
    // parent only supplies layout params, and a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_user_status_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserStatusHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each of the eight lookups sets id before searching, so a break always leaves the failed
    // view's id behind. With pbProgress present but pbProgressAfterNextLevel absent, id is
    // R.id.pbProgressAfterNextLevel.
    missingId: {
      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.pbProgressAfterNextLevel;
      // No cast narrower than View applies here, so this lookup fails only when the id is absent.
      View pbProgressAfterNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressAfterNextLevel == null) {
        break missingId;
      }

      id = R.id.pbProgressPreviousLevel;
      View pbProgressPreviousLevel = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressPreviousLevel == null) {
        break missingId;
      }

      id = R.id.tvCurrentStatusTitle;
      TextView tvCurrentStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentStatusTitle == null) {
        break missingId;
      }

      id = R.id.tvCurrentStatusValue;
      TextView tvCurrentStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentStatusValue == null) {
        break missingId;
      }

      id = R.id.tvNextLevel;
      TextView tvNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvNextLevel == null) {
        break missingId;
      }

      id = R.id.tvNextStatusTitle;
      TextView tvNextStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStatusTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Constructed only after all eight lookups succeed, so every @NonNull field is set; the root
      // cast needs a ConstraintLayout top view.
      return new ItemUserStatusHeaderBinding((ConstraintLayout) rootView, pbProgress,
          pbProgressAfterNextLevel, pbProgressPreviousLevel, tvCurrentStatusTitle,
          tvCurrentStatusValue, tvNextLevel, tvNextStatusTitle, tvTitle);
    }
    // getResourceName yields a form like "com.tellenia.app:id/tvNextStatusTitle" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never holds a partly bound header.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
