/*
 * Binds R.layout.autocomplete_popup, whose root is a MaterialCardView, and exposes its single
 * required child, the FrameLayout with id recycler_view_container. inflate builds the hierarchy
 * and hands its root to bind. bind returns a binding only when that child is found; otherwise it
 * throws NullPointerException with the id's resource name.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.tellenia.app.R;

public final class AutocompletePopupBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final FrameLayout recyclerViewContainer;

  private AutocompletePopupBinding(@NonNull MaterialCardView rootView,
      @NonNull FrameLayout recyclerViewContainer) {
    this.rootView = rootView;
    this.recyclerViewContainer = recyclerViewContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AutocompletePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutocompletePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching happens separately so bind receives
    // the card itself. An attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.autocomplete_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutocompletePopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.recycler_view_container;
      FrameLayout recyclerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContainer == null) {
        break missingId;
      }

      // The root is cast only after the child lookup succeeds, so a root of another class fails
      // here with ClassCastException rather than with the missing-id message.
      return new AutocompletePopupBinding((MaterialCardView) rootView, recyclerViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
