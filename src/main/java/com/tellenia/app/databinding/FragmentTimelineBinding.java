/*
 * Binds the timeline layout, whose root is a SwipeRefreshLayout containing the timeline
 * RecyclerView. inflate builds the tree and hands it to bind. bind casts the root first, then
 * looks up the single required child, and throws with the missing id's resource name if that child
 * is absent.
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

public final class FragmentTimelineBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView timelineList;

  private FragmentTimelineBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView timelineList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.timelineList = timelineList;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters; attaching is done by the addView below,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimelineBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of the wrong type fails with ClassCastException
    // even when timeline_list is present.
    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

    int id;
    missingId: {
      id = R.id.timeline_list;
      RecyclerView timelineList = ViewBindings.findChildViewById(rootView, id);
      if (timelineList == null) {
        break missingId;
      }

      // The root is cast a second time here; both arguments are the same SwipeRefreshLayout
      // instance.
      return new FragmentTimelineBinding((SwipeRefreshLayout) rootView, refreshLayout,
          timelineList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
