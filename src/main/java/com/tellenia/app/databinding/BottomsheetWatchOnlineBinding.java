/*
 * Wraps the watch-online bottom-sheet layout in typed fields. The inflate overloads build the view
 * tree from R.layout.bottomsheet_watch_online and pass its root to bind. Callers can also call
 * bind directly on a root they already hold. bind finds a close button and a recycler among the
 * root's descendants and keeps them together with the root. If either view is missing,
 * construction stops with an exception, so a binding that is returned always holds both views.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tellenia.app.R;

public final class BottomsheetWatchOnlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton watchOnlineClose;

  @NonNull
  public final RecyclerView watchOnlineRecycler;

  private BottomsheetWatchOnlineBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton watchOnlineClose, @NonNull RecyclerView watchOnlineRecycler) {
    this.rootView = rootView;
    this.watchOnlineClose = watchOnlineClose;
    this.watchOnlineRecycler = watchOnlineRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetWatchOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetWatchOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params suited to it, and
    // attaching is left to addView below. If attachToParent is true, parent must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.bottomsheet_watch_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetWatchOnlineBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.watch_online_close;
      MaterialButton watchOnlineClose = ViewBindings.findChildViewById(rootView, id);
      if (watchOnlineClose == null) {
        break missingId;
      }

      id = R.id.watch_online_recycler;
      RecyclerView watchOnlineRecycler = ViewBindings.findChildViewById(rootView, id);
      if (watchOnlineRecycler == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; a root of any other type
      // throws ClassCastException here.
      return new BottomsheetWatchOnlineBinding((LinearLayout) rootView, watchOnlineClose,
          watchOnlineRecycler);
    }
    // This line is reached only through a break, so id holds the first lookup that returned null.
    // For example, if both views are absent, the message names watch_online_close, because the
    // recycler is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
