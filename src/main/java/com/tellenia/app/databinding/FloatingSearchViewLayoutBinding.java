/*
 * Binds floating_search_view_layout, exposing the LinearLayout root and a required divider child.
 * bind, reached directly or through inflate, checks for the divider and then builds the binding.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenia.app.R;

public final class FloatingSearchViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout searchBar;

  private FloatingSearchViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout searchBar) {
    this.rootView = rootView;
    this.divider = divider;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingSearchViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingSearchViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is for layout params only. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.floating_search_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingSearchViewLayoutBinding bind(@NonNull View rootView) {
    // Only divider is looked up, so a direct null check takes the place of a labeled block. A
    // missing divider throws, naming R.id.divider.
    View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
      String missingId = rootView.getResources().getResourceName(R.id.divider);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // searchBar is not looked up because it is the root itself, so searchBar and getRoot return
    // the same object. A root that is not a LinearLayout fails this cast with ClassCastException.
    LinearLayout searchBar = (LinearLayout) rootView;
    return new FloatingSearchViewLayoutBinding((LinearLayout) rootView, divider, searchBar);
  }
}
