/*
 * Inflates dialog_rate_app and binds seven descendant views, two AppCompatButtons, a buttons
 * container, a divider, a StarLineRateApp and two text views, to public final fields over a
 * ConstraintLayout root. Both inflate overloads finish in bind, which checks the IDs in
 * declaration order, stops at the first one missing and throws a NullPointerException with its
 * resource name. Instances exist only once all seven are found and the root is a ConstraintLayout.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenia.app.R;
import com.tellenia.app.view.StarLineRateApp;

public final class DialogRateAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonDismiss;

  @NonNull
  public final AppCompatButton buttonRate;

  /**
   * buttonsContainer is itself a ConstraintLayout, distinct from the root; views nested inside it
   * are still reachable by bind because each child's whole subtree is searched.
   */
  @NonNull
  public final ConstraintLayout buttonsContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final StarLineRateApp ratingStars;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Private and reached only from bind, so every field is non-null by construction.
   */
  private DialogRateAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonDismiss, @NonNull AppCompatButton buttonRate,
      @NonNull ConstraintLayout buttonsContainer, @NonNull View divider,
      @NonNull StarLineRateApp ratingStars, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.buttonDismiss = buttonDismiss;
    this.buttonRate = buttonRate;
    this.buttonsContainer = buttonsContainer;
    this.divider = divider;
    this.ratingStars = ratingStars;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root keeps no layout params derived from its layout_ attributes until added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater create matching layout params
    // while still returning the inflated root for bind.
    View root = inflater.inflate(R.layout.dialog_rate_app, parent, false);
    // parent must be non-null when this is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateAppBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.button_dismiss;
      AppCompatButton buttonDismiss = ViewBindings.findChildViewById(rootView, id);
      if (buttonDismiss == null) {
        break missingId;
      }

      id = R.id.button_rate;
      AppCompatButton buttonRate = ViewBindings.findChildViewById(rootView, id);
      if (buttonRate == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      // A view of another class under buttonsContainer throws ClassCastException at this
      // assignment instead of reaching the missing-view report.
      ConstraintLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rating_stars;
      StarLineRateApp ratingStars = ViewBindings.findChildViewById(rootView, id);
      if (ratingStars == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogRateAppBinding((ConstraintLayout) rootView, buttonDismiss, buttonRate,
          buttonsContainer, divider, ratingStars, subtitleText, titleText);
    }
    // For example, an absent rating_stars reports: Missing required view with ID:
    // com.tellenia.app:id/rating_stars.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
