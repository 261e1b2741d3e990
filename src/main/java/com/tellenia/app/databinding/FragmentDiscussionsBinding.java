/*
 * Binds the fragment_discussions layout: a ConstraintLayout root holding a text view, a
 * SwipeRefreshLayout and a RecyclerView. inflate creates the tree from the layout resource and
 * delegates to bind, so both entry points share one validation path. bind hands back a fully set
 * binding, or throws for the first id it cannot find.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenia.app.R;

public final class FragmentDiscussionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView noReviews;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView timelineList;

  private FragmentDiscussionsBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatTextView noReviews, @NonNull final SwipeRefreshLayout refreshLayout,
      @NonNull final RecyclerView timelineList) {
    this.rootView = rootView;
    this.noReviews = noReviews;
    this.refreshLayout = refreshLayout;
    this.timelineList = timelineList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscussionsBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscussionsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the flag is honoured by the explicit
    // addView below.
    final View root = inflater.inflate(R.layout.fragment_discussions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscussionsBinding bind(@NonNull final View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups go no_reviews, refresh_layout, timeline_list. If two are absent, the exception names
    // whichever comes first in this order; with no_reviews and timeline_list both missing, it
    // reports no_reviews.
    missingId: {
      id = R.id.no_reviews;
      final AppCompatTextView noReviews = ViewBindings.findChildViewById(rootView, id);
      if (noReviews == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      final SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.timeline_list;
      final RecyclerView timelineList = ViewBindings.findChildViewById(rootView, id);
      if (timelineList == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; binding some other view whose
      // children carry these ids throws ClassCastException here.
      return new FragmentDiscussionsBinding((ConstraintLayout) rootView, noReviews, refreshLayout,
          timelineList);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
