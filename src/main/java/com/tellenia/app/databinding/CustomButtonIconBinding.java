/*
 * Holds typed references to the icon-button layout R.layout.custom_button_icon, which has an
 * image, a label and a MaterialCardView root. inflate creates the tree and delegates to bind. bind
 * checks that the raters_icon and raters_text children exist and pairs them with the root. It has
 * the same field shape as the plain custom button, but it inflates a separate layout resource.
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

public final class CustomButtonIconBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ratersIcon;

  /**
   * This refers to the same card as rootView, because bind stores the root under this name as
   * well.
   */
  @NonNull
  public final MaterialCardView ratersRoot;

  @NonNull
  public final AppCompatTextView ratersText;

  private CustomButtonIconBinding(@NonNull MaterialCardView rootView,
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
  public static CustomButtonIconBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and attaches nothing. The root's layout params then
    // come only from the layout file, not from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomButtonIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView separately returns the layout's own
    // root, not parent, which bind needs in order to search from it. parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.custom_button_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomButtonIconBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.raters_icon;
      AppCompatImageView ratersIcon = ViewBindings.findChildViewById(rootView, id);
      if (ratersIcon == null) {
        break missingId;
      }

      // The root is cast rather than looked up. It must be a MaterialCardView, or a
      // ClassCastException is thrown before raters_text is checked.
      MaterialCardView ratersRoot = (MaterialCardView) rootView;

      id = R.id.raters_text;
      AppCompatTextView ratersText = ViewBindings.findChildViewById(rootView, id);
      if (ratersText == null) {
        break missingId;
      }

      return new CustomButtonIconBinding((MaterialCardView) rootView, ratersIcon, ratersRoot,
          ratersText);
    }
    // The id that failed is turned into its resource name, so the NullPointerException names the
    // missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
