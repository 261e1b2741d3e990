/*
 * Binds the item_sorting_order layout: its LinearLayout root, which also serves as mainContainer,
 * plus an ImageView and a title text found by id. bind performs two lookups and throws naming the
 * first missing one. inflate creates the layout and forwards its root to bind.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenia.app.R;

public final class ItemSortingOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectedIcon;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemSortingOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelectedIcon, @NonNull LinearLayout mainContainer,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivSelectedIcon = ivSelectedIcon;
    this.mainContainer = mainContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the item's root. The root is added to parent by
    // hand only when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_sorting_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortingOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivSelectedIcon;
      ImageView ivSelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedIcon == null) {
        break missingId;
      }

      // mainContainer needs no lookup: it is the root cast to LinearLayout, so getRoot and
      // mainContainer return the same object. A root of another type fails here with
      // ClassCastException.
      LinearLayout mainContainer = (LinearLayout) rootView;

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSortingOrderBinding((LinearLayout) rootView, ivSelectedIcon, mainContainer,
          tvTitle);
    }
    // Only the ivSelectedIcon or tvTitle lookups can lead here, so id names one of those two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
