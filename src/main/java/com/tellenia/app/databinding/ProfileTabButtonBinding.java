/*
 * Wraps the profile_tab_button layout, whose root is a MaterialCardView. Bind resolves five
 * children by id in order: count, followingLayout, guideline, statisticsIcon and text. It takes
 * the card itself directly from the root, because a child search cannot return the root. Inflate
 * produces the tree and always ends in bind. The first missing child stops binding with a
 * NullPointerException that names it.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.tellenia.app.R;

public final class ProfileTabButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView count;

  @NonNull
  public final ConstraintLayout followingLayout;

  @NonNull
  public final Guideline guideline;

  /**
   * Refers to the same MaterialCardView object as rootView, exposed publicly under its layout id.
   */
  @NonNull
  public final MaterialCardView profileButtonRoot;

  @NonNull
  public final AppCompatImageView statisticsIcon;

  @NonNull
  public final AppCompatTextView text;

  private ProfileTabButtonBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView count, @NonNull ConstraintLayout followingLayout,
      @NonNull Guideline guideline, @NonNull MaterialCardView profileButtonRoot,
      @NonNull AppCompatImageView statisticsIcon, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.count = count;
    this.followingLayout = followingLayout;
    this.guideline = guideline;
    this.profileButtonRoot = profileButtonRoot;
    this.statisticsIcon = statisticsIcon;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileTabButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileTabButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent supplies only layout params and bind receives the card
    // root.
    View root = inflater.inflate(R.layout.profile_tab_button, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileTabButtonBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break reports the first absent view. For example, if
    // count and followingLayout resolve but guideline does not, the message names guideline, and
    // statisticsIcon and text are never looked up.
    missingId: {
      id = R.id.count;
      AppCompatTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.followingLayout;
      ConstraintLayout followingLayout = ViewBindings.findChildViewById(rootView, id);
      if (followingLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // findChildViewById searches only beneath rootView, so the root card's own id is never found
      // that way; the root is cast instead. A root that is not a MaterialCardView throws
      // ClassCastException here, before any later lookup.
      MaterialCardView profileButtonRoot = (MaterialCardView) rootView;

      id = R.id.statisticsIcon;
      AppCompatImageView statisticsIcon = ViewBindings.findChildViewById(rootView, id);
      if (statisticsIcon == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView is cast a second time; both this argument and profileButtonRoot refer to the same
      // card.
      return new ProfileTabButtonBinding((MaterialCardView) rootView, count, followingLayout,
          guideline, profileButtonRoot, statisticsIcon, text);
    }
    // Runs only after a break and uses the id left by the failing step to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
