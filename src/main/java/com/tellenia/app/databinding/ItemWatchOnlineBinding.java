/*
 * Binds the item_watch_online layout: a ConstraintLayout root holding a CircleImageView under the
 * id online_icon and a text view, tvCinemaName. inflate creates the layout and passes its root to
 * bind. bind finds both views and builds the binding or throws, naming the first missing id.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenia.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemWatchOnlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView onlineIcon;

  @NonNull
  public final AppCompatTextView tvCinemaName;

  private ItemWatchOnlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView onlineIcon, @NonNull AppCompatTextView tvCinemaName) {
    this.rootView = rootView;
    this.onlineIcon = onlineIcon;
    this.tvCinemaName = tvCinemaName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this item's root. Attaching by addView
    // afterwards, only when requested, still lets bind receive that root, and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_watch_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchOnlineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If online_icon is absent, tvCinemaName is not searched and id stays R.id.online_icon for the
    // message below.
    missingId: {
      id = R.id.online_icon;
      CircleImageView onlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (onlineIcon == null) {
        break missingId;
      }

      id = R.id.tvCinemaName;
      AppCompatTextView tvCinemaName = ViewBindings.findChildViewById(rootView, id);
      if (tvCinemaName == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout top view; another type fails with
      // ClassCastException.
      return new ItemWatchOnlineBinding((ConstraintLayout) rootView, onlineIcon, tvCinemaName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
