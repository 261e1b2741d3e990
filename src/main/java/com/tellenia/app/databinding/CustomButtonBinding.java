/*
 * Wraps a card-shaped button layout: an icon and a text label inside a MaterialCardView root.
 * inflate builds R.layout.custom_button and passes its root to bind, which finds the two children
 * and returns them with the root. If either child is missing, bind throws, so a returned binding
 * always holds both.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.tellenia.app.R;

public final class CustomButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ratersIcon;

  /**
   * This is the root card itself, the same object that getRoot() returns, so changes made through
   * either field affect one view.
   */
  @NonNull
  public final MaterialCardView ratersRoot;

  @NonNull
  public final AppCompatTextView ratersText;

  private CustomButtonBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ratersIcon, @NonNull MaterialCardView ratersRoot,
      @NonNull AppCompatTextView ratersText) {
    this.rootView = rootView;
    this.ratersIcon = ratersIcon;
    this.ratersRoot = ratersRoot;
    this.ratersText = ratersText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if there is one, only shapes the root's layout params at this point. Adding the
    // root to parent happens below, and only when attachToParent is true, in which case parent
    // must be non-null.
    View root = inflater.inflate(R.layout.custom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.raters_icon;
      AppCompatImageView ratersIcon = ViewBindings.findChildViewById(rootView, id);
      if (ratersIcon == null) {
        break missingId;
      }

      // The root is cast, not searched for. A layout whose top element is not a MaterialCardView
      // throws ClassCastException here, after the icon lookup.
      MaterialCardView ratersRoot = (MaterialCardView) rootView;

      id = R.id.raters_text;
      AppCompatTextView ratersText = ViewBindings.findChildViewById(rootView, id);
      if (ratersText == null) {
        break missingId;
      }

      return new CustomButtonBinding((MaterialCardView) rootView, ratersIcon, ratersRoot,
          ratersText);
    }
    // Reached only through a break. id is raters_icon or raters_text, whichever lookup failed
    // first, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
