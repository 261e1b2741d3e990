/*
 * Binds the fragment_profile_details layout. Its root SwipeRefreshLayout is itself exposed as
 * swiperefresh, alongside the timeline_list RecyclerView. inflate passes the inflated tree to
 * bind, which needs only one child lookup.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenia.app.R;

public final class FragmentProfileDetailsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the one cast root for both
   * constructor arguments.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final RecyclerView timelineList;

  private FragmentProfileDetailsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull RecyclerView timelineList) {
    this.rootView = rootView;
    this.swiperefresh = swiperefresh;
    this.timelineList = timelineList;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps bind working on the layout's own root. Attaching happens only
    // through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken as swiperefresh without any lookup. The cast throws ClassCastException
      // if the view is not a SwipeRefreshLayout.
      SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) rootView;

      // timeline_list is the only lookup, so it is the only id the exception below can name.
      id = R.id.timeline_list;
      RecyclerView timelineList = ViewBindings.findChildViewById(rootView, id);
      if (timelineList == null) {
        break missingId;
      }

      return new FragmentProfileDetailsBinding((SwipeRefreshLayout) rootView, swiperefresh,
          timelineList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
