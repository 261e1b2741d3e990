/*
 * Inflates the dialog_correlation layout and binds twenty-one of its descendant views into public
 * final fields, with the MaterialCardView root held privately and returned by getRoot. Both
 * inflate overloads end in bind, which can also be called directly on a view inflated elsewhere.
 * bind looks up each ID in a fixed order, stops at the first one not found and throws a
 * NullPointerException naming it, so a constructed instance has every field set. The root must be
 * a MaterialCardView and each found view must match its field type, or a ClassCastException is
 * raised instead.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.tellenia.app.R;

public final class DialogCorrelationBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, typed as MaterialCardView because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Each public view field is final and assigned once in the constructor; the five dividers are
   * bound as plain View, so any view class under those IDs is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  /**
   * The fifty, hundred, na and zero groups each bind a percent label, a ProgressBar and a text
   * view from IDs sharing that prefix, for example fifty_percent, fifty_progress and fifty_text.
   */
  @NonNull
  public final AppCompatTextView fiftyPercent;

  @NonNull
  public final ProgressBar fiftyProgress;

  @NonNull
  public final AppCompatTextView fiftyText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView hundredPercent;

  @NonNull
  public final ProgressBar hundredProgress;

  @NonNull
  public final AppCompatTextView hundredText;

  @NonNull
  public final AppCompatTextView naPercent;

  @NonNull
  public final ProgressBar naProgress;

  @NonNull
  public final AppCompatTextView naText;

  /**
   * okBtn is an AppCompatTextView, not a Button, so the view under ok_btn must be that class or a
   * subclass for the lookup in bind to succeed.
   */
  @NonNull
  public final AppCompatTextView okBtn;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView zeroPercent;

  @NonNull
  public final ProgressBar zeroProgress;

  @NonNull
  public final AppCompatTextView zeroText;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup returned a
   * view; the NonNull annotations hold because of that order.
   */
  private DialogCorrelationBinding(@NonNull MaterialCardView rootView, @NonNull View divider,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull View divider5, @NonNull AppCompatTextView fiftyPercent,
      @NonNull ProgressBar fiftyProgress, @NonNull AppCompatTextView fiftyText,
      @NonNull Guideline guideline, @NonNull AppCompatTextView hundredPercent,
      @NonNull ProgressBar hundredProgress, @NonNull AppCompatTextView hundredText,
      @NonNull AppCompatTextView naPercent, @NonNull ProgressBar naProgress,
      @NonNull AppCompatTextView naText, @NonNull AppCompatTextView okBtn,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView zeroPercent, @NonNull ProgressBar zeroProgress,
      @NonNull AppCompatTextView zeroText) {
    this.rootView = rootView;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.fiftyPercent = fiftyPercent;
    this.fiftyProgress = fiftyProgress;
    this.fiftyText = fiftyText;
    this.guideline = guideline;
    this.hundredPercent = hundredPercent;
    this.hundredProgress = hundredProgress;
    this.hundredText = hundredText;
    this.naPercent = naPercent;
    this.naProgress = naProgress;
    this.naText = naText;
    this.okBtn = okBtn;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.zeroPercent = zeroPercent;
    this.zeroProgress = zeroProgress;
    this.zeroText = zeroText;
  }

  /**
   * Returns the same card instance on each call; every bound field is a descendant of it.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCorrelationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes produce no layout params until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCorrelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because a true value would make LayoutInflater return the parent
    // instead of the inflated card, and bind needs the card; passing the parent still lets it
    // build layout params from the root's attributes.
    View root = inflater.inflate(R.layout.dialog_correlation, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the descendants of rootView but not rootView itself, so a root that
   * is not a ViewGroup finds nothing and reports divider, the first ID tried. If two descendants
   * share an ID, the match in the earliest child subtree wins.
   */
  @NonNull
  public static DialogCorrelationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.fifty_percent;
      // Assigning the lookup to a typed local casts it, so a view of another class under
      // fifty_percent throws ClassCastException here rather than being reported as missing; the
      // View-typed dividers above accept any class.
      AppCompatTextView fiftyPercent = ViewBindings.findChildViewById(rootView, id);
      if (fiftyPercent == null) {
        break missingId;
      }

      id = R.id.fifty_progress;
      ProgressBar fiftyProgress = ViewBindings.findChildViewById(rootView, id);
      if (fiftyProgress == null) {
        break missingId;
      }

      id = R.id.fifty_text;
      AppCompatTextView fiftyText = ViewBindings.findChildViewById(rootView, id);
      if (fiftyText == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.hundred_percent;
      AppCompatTextView hundredPercent = ViewBindings.findChildViewById(rootView, id);
      if (hundredPercent == null) {
        break missingId;
      }

      id = R.id.hundred_progress;
      ProgressBar hundredProgress = ViewBindings.findChildViewById(rootView, id);
      if (hundredProgress == null) {
        break missingId;
      }

      id = R.id.hundred_text;
      AppCompatTextView hundredText = ViewBindings.findChildViewById(rootView, id);
      if (hundredText == null) {
        break missingId;
      }

      id = R.id.na_percent;
      AppCompatTextView naPercent = ViewBindings.findChildViewById(rootView, id);
      if (naPercent == null) {
        break missingId;
      }

      id = R.id.na_progress;
      ProgressBar naProgress = ViewBindings.findChildViewById(rootView, id);
      if (naProgress == null) {
        break missingId;
      }

      id = R.id.na_text;
      AppCompatTextView naText = ViewBindings.findChildViewById(rootView, id);
      if (naText == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      AppCompatTextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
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

      id = R.id.zero_percent;
      AppCompatTextView zeroPercent = ViewBindings.findChildViewById(rootView, id);
      if (zeroPercent == null) {
        break missingId;
      }

      id = R.id.zero_progress;
      ProgressBar zeroProgress = ViewBindings.findChildViewById(rootView, id);
      if (zeroProgress == null) {
        break missingId;
      }

      id = R.id.zero_text;
      AppCompatTextView zeroText = ViewBindings.findChildViewById(rootView, id);
      if (zeroText == null) {
        break missingId;
      }

      // The root cast runs only after all twenty-one children were found, so a wrong root class
      // throws ClassCastException even when every child is present.
      return new DialogCorrelationBinding((MaterialCardView) rootView, divider, divider2, divider3,
          divider4, divider5, fiftyPercent, fiftyProgress, fiftyText, guideline, hundredPercent,
          hundredProgress, hundredText, naPercent, naProgress, naText, okBtn, subtitleText,
          titleText, zeroPercent, zeroProgress, zeroText);
    }
    // id still holds the lookup that failed. For an absent fifty_progress the message reads:
    // Missing required view with ID: com.tellenia.app:id/fifty_progress.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need not catch it; a layout that lacks one of these IDs fails at bind
    // rather than on a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
