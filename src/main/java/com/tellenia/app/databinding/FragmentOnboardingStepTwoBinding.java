/*
 * Binds the fragment_onboarding_step_two layout to typed fields so callers reach its nine required
 * child views without doing their own lookups. Either inflate overload builds the view tree and
 * passes it to bind. bind checks each child by id, casts the root to ConstraintLayout and calls
 * the private constructor. Code that inflates the layout another way can call bind directly. Every
 * field is final and set once, so a binding always reflects the single tree it was built from.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenia.app.R;
import com.tellenia.app.view.FloatingSearchView;
import com.tellenia.app.view.InvertedTextProgressBar;

public final class FragmentOnboardingStepTwoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the ConstraintLayout cast of the view handed
   * to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvProgress;

  @NonNull
  public final View posterDivider;

  @NonNull
  public final InvertedTextProgressBar progressBar;

  @NonNull
  public final RecyclerView rvSearchRecyclerView;

  @NonNull
  public final RecyclerView rvTrendingUsersView;

  @NonNull
  public final FloatingSearchView searchView;

  @NonNull
  public final TextView tvEmptyMessage;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only path to an instance, and every argument has already passed its
   * null check.
   */
  private FragmentOnboardingStepTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvProgress, @NonNull View posterDivider,
      @NonNull InvertedTextProgressBar progressBar, @NonNull RecyclerView rvSearchRecyclerView,
      @NonNull RecyclerView rvTrendingUsersView, @NonNull FloatingSearchView searchView,
      @NonNull TextView tvEmptyMessage, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvProgress = cvProgress;
    this.posterDivider = posterDivider;
    this.progressBar = progressBar;
    this.rvSearchRecyclerView = rvSearchRecyclerView;
    this.rvTrendingUsersView = rvTrendingUsersView;
    this.searchView = searchView;
    this.tvEmptyMessage = tvEmptyMessage;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the returned root gets no layout params from a container and
    // is not added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the call
    // returns the layout's own root rather than the parent. Attaching is done separately below, so
    // a non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboarding_step_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingStepTwoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break out of this labeled block skips the return and leaves id holding the child that was
    // not found. For example, if tvSubtitle and tvTitle are both absent, the lookups stop at
    // tvSubtitle and the message names it.
    missingId: {
      id = R.id.cvProgress;
      CardView cvProgress = ViewBindings.findChildViewById(rootView, id);
      if (cvProgress == null) {
        break missingId;
      }

      id = R.id.posterDivider;
      View posterDivider = ViewBindings.findChildViewById(rootView, id);
      if (posterDivider == null) {
        break missingId;
      }

      id = R.id.progressBar;
      InvertedTextProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvSearchRecyclerView;
      RecyclerView rvSearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchRecyclerView == null) {
        break missingId;
      }

      id = R.id.rvTrendingUsersView;
      RecyclerView rvTrendingUsersView = ViewBindings.findChildViewById(rootView, id);
      if (rvTrendingUsersView == null) {
        break missingId;
      }

      id = R.id.searchView;
      FloatingSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tvEmptyMessage;
      TextView tvEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMessage == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new FragmentOnboardingStepTwoBinding((ConstraintLayout) rootView, cvProgress,
          posterDivider, progressBar, rvSearchRecyclerView, rvTrendingUsersView, searchView,
          tvEmptyMessage, tvSubtitle, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
