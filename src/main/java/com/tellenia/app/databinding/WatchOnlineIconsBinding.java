/*
 * Binds a layout made of a single CircleImageView. The root view is also exposed as ivMoviePoster,
 * so both fields refer to one object. Unlike the other bindings, bind does no child lookups; it
 * checks for null and then casts.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tellenia.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class WatchOnlineIconsBinding implements ViewBinding {
  @NonNull
  private final CircleImageView rootView;

  /**
   * The same instance as rootView and getRoot().
   */
  @NonNull
  public final CircleImageView ivMoviePoster;

  private WatchOnlineIconsBinding(@NonNull CircleImageView rootView,
      @NonNull CircleImageView ivMoviePoster) {
    this.rootView = rootView;
    this.ivMoviePoster = ivMoviePoster;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchOnlineIconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchOnlineIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true, in which
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.watch_online_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchOnlineIconsBinding bind(@NonNull View rootView) {
    // Throws when rootView is null, before the casts below are reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the poster view, so a root of any other type throws ClassCastException.
    CircleImageView ivMoviePoster = (CircleImageView) rootView;

    return new WatchOnlineIconsBinding((CircleImageView) rootView, ivMoviePoster);
  }
}
