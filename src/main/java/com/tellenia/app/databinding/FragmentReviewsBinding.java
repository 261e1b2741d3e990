/*
 * Binds the fragment_reviews layout: an AppCompatTextView, a SwipeRefreshLayout and a
 * RecyclerView, all found under a ConstraintLayout root. inflate passes the inflated tree to bind.
 * bind resolves the three ids in order and either throws a NullPointerException naming the first
 * missing one or builds the binding.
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

public final class FragmentReviewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView noReviews;

  /**
   * Unlike in FragmentProfileDetailsBinding, the SwipeRefreshLayout here is a looked-up child, not
   * the root.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView timelineList;

  private FragmentReviewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView noReviews, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView timelineList) {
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
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned root the layout's own. The addView below attaches it
    // only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // If refresh_layout and timeline_list are both absent, the break happens at refresh_layout and
    // id names it.
    missingId: {
      id = R.id.no_reviews;
      AppCompatTextView noReviews = ViewBindings.findChildViewById(rootView, id);
      if (noReviews == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.timeline_list;
      RecyclerView timelineList = ViewBindings.findChildViewById(rootView, id);
      if (timelineList == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new FragmentReviewsBinding((ConstraintLayout) rootView, noReviews, refreshLayout,
          timelineList);
    }
    // Resolves the failed id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
