/*
 * Binds the fragment_notification layout, a ConstraintLayout root with a ProgressBar, a
 * notifications RecyclerView and an empty-message TextView. Callers inflate through either
 * overload, which hands the root to bind. bind resolves each child by ID in that order. It throws
 * a NullPointerException carrying the resource name of the first child that is absent.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenia.app.R;

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvNotifications;

  @NonNull
  public final TextView tvEmptyMessage;

  /**
   * Private. bind is the only caller, and it passes views it has already checked for null.
   */
  private FragmentNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvNotifications,
      @NonNull TextView tvEmptyMessage) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvNotifications = rvNotifications;
    this.tvEmptyMessage = tvEmptyMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a true attachToParent is honored only by the addView
    // call below.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip straight to the throw, with id still holding
    // the ID that failed.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvNotifications;
      RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      id = R.id.tvEmptyMessage;
      TextView tvEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMessage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new FragmentNotificationBinding((ConstraintLayout) rootView, progressBar,
          rvNotifications, tvEmptyMessage);
    }
    // Turns the failing numeric ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
