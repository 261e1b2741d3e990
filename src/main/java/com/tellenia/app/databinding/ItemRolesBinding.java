/*
 * Wraps the item_roles layout, whose top view is itself the only bound view. bind casts the root
 * to AppCompatTextView and stores it both as the root and as tvRole. The inflate overloads build
 * the layout and hand its root to bind.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tellenia.app.R;

public final class ItemRolesBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvRole;

  private ItemRolesBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvRole) {
    this.rootView = rootView;
    this.tvRole = tvRole;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRolesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRolesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_roles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRolesBinding bind(@NonNull View rootView) {
    // There are no child lookups that could fail, so a null root is the only case checked, and it
    // is reported with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // getRoot and tvRole return the same object; a root of another view type fails here with
    // ClassCastException.
    AppCompatTextView tvRole = (AppCompatTextView) rootView;

    return new ItemRolesBinding((AppCompatTextView) rootView, tvRole);
  }
}
