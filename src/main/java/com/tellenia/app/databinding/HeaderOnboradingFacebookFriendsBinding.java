/*
 * Binds the header_onborading_facebook_friends layout, whose root is a LinearLayout containing a
 * RecyclerView and a TextView. inflate creates the root and forwards it to bind. bind looks both
 * views up by id and keeps them with the root, so callers get typed, non-null references. A
 * missing view stops bind with an exception rather than producing a half-filled binding.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenia.app.R;

public final class HeaderOnboradingFacebookFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFacebookFriends;

  @NonNull
  public final TextView tvFacebookFriends;

  private HeaderOnboradingFacebookFriendsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFacebookFriends, @NonNull TextView tvFacebookFriends) {
    this.rootView = rootView;
    this.rvFacebookFriends = rvFacebookFriends;
    this.tvFacebookFriends = tvFacebookFriends;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderOnboradingFacebookFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderOnboradingFacebookFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. A non-null parent still contributes layout
    // params, and addView below performs the attach only when the caller asks for it.
    View root = inflater.inflate(R.layout.header_onborading_facebook_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderOnboradingFacebookFriendsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The RecyclerView is checked first. If both views are missing, the exception names
      // rvFacebookFriends and the TextView lookup never runs.
      id = R.id.rvFacebookFriends;
      RecyclerView rvFacebookFriends = ViewBindings.findChildViewById(rootView, id);
      if (rvFacebookFriends == null) {
        break missingId;
      }

      id = R.id.tvFacebookFriends;
      TextView tvFacebookFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebookFriends == null) {
        break missingId;
      }

      // Casting to LinearLayout fails if the root in the layout has a different type.
      return new HeaderOnboradingFacebookFriendsBinding((LinearLayout) rootView, rvFacebookFriends,
          tvFacebookFriends);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
