/*
 * Binds the fragment_likes layout, whose ConstraintLayout root holds a single required
 * RecyclerView. An inflate overload parses the layout and passes the root to bind. bind looks up
 * the list by ID and throws a NullPointerException naming that ID if the list is absent.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenia.app.R;

public final class FragmentLikesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView likesUsersRecycler;

  private FragmentLikesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView likesUsersRecycler) {
    this.rootView = rootView;
    this.likesUsersRecycler = likesUsersRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLikesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. The attach flag is applied below, by
    // addView.
    View root = inflater.inflate(R.layout.fragment_likes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLikesBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, id always names likes_users_recycler when the block is left by break.
    missingId: {
      id = R.id.likes_users_recycler;
      RecyclerView likesUsersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (likesUsersRecycler == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentLikesBinding((ConstraintLayout) rootView, likesUsersRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
