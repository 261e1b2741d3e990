/*
 * Wraps the load_state_item layout: a FrameLayout root that must contain one ProgressBar. Inflate
 * builds the tree and passes it to bind, which fails with a NullPointerException naming
 * progressBar if that child is absent.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenia.app.R;

public final class LoadStateItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  private LoadStateItemBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadStateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params and bind receives the inflated
    // root itself.
    View root = inflater.inflate(R.layout.load_state_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadStateItemBinding bind(@NonNull View rootView) {
    // With only one required view, the id is used directly, and no labeled block or id variable is
    // needed.
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
    if (progressBar == null) {
      String missingId = rootView.getResources().getResourceName(R.id.progressBar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new LoadStateItemBinding((FrameLayout) rootView, progressBar);
  }
}
