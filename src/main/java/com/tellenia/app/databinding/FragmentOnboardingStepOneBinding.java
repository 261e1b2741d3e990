/*
 * Binds the fragment_onboarding_step_one layout. Its ConstraintLayout root holds a CardView, an
 * InvertedTextProgressBar, two RecyclerViews, a FloatingSearchView, three TextViews and a plain
 * View. Either inflate overload parses the layout and passes its root to bind, which looks up the
 * nine children one by one in field order. The binding is created only when every lookup succeeds.
 * Otherwise bind throws a NullPointerException whose message carries the resource name of the
 * first ID not found.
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

public final class FragmentOnboardingStepOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CardView found by its own ID.
   */
  @NonNull
  public final CardView cvProgress;

  @NonNull
  public final View posterDivider;

  /**
   * Declared as the app's InvertedTextProgressBar, so the view at this ID must be of that class
   * for bind's lookup to succeed.
   */
  @NonNull
  public final InvertedTextProgressBar progressBar;

  /**
   * One of two RecyclerViews in this layout. Each is bound by a separate ID, so they are always
   * distinct fields.
   */
  @NonNull
  public final RecyclerView rvMoviesRecyclerView;

  /**
   * Found by the rvSearchRecyclerView ID, one lookup after rvMoviesRecyclerView.
   */
  @NonNull
  public final RecyclerView rvSearchRecyclerView;

  @NonNull
  public final FloatingSearchView searchView;

  @NonNull
  public final TextView tvEmptyMessage;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, and it passes all nine children already checked for
   * null.
   */
  private FragmentOnboardingStepOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvProgress, @NonNull View posterDivider,
      @NonNull InvertedTextProgressBar progressBar, @NonNull RecyclerView rvMoviesRecyclerView,
      @NonNull RecyclerView rvSearchRecyclerView, @NonNull FloatingSearchView searchView,
      @NonNull TextView tvEmptyMessage, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvProgress = cvProgress;
    this.posterDivider = posterDivider;
    this.progressBar = progressBar;
    this.rvMoviesRecyclerView = rvMoviesRecyclerView;
    this.rvSearchRecyclerView = rvSearchRecyclerView;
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
  public static FragmentOnboardingStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true, the branch below calls addView on
    // the parent, which then must not be null.
    View root = inflater.inflate(R.layout.fragment_onboarding_step_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingStepOneBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id at its own ID and breaks to the throw at the end of the method.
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

      // R.id.progressBar is also used by the movie search and notification bindings. The lookup
      // only searches under this root, so it finds the InvertedTextProgressBar in this tree.
      id = R.id.progressBar;
      InvertedTextProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvMoviesRecyclerView;
      RecyclerView rvMoviesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvMoviesRecyclerView == null) {
        break missingId;
      }

      id = R.id.rvSearchRecyclerView;
      RecyclerView rvSearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchRecyclerView == null) {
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

      // All nine lookups returned views. The root is cast to ConstraintLayout, as the field type
      // requires.
      return new FragmentOnboardingStepOneBinding((ConstraintLayout) rootView, cvProgress,
          posterDivider, progressBar, rvMoviesRecyclerView, rvSearchRecyclerView, searchView,
          tvEmptyMessage, tvSubtitle, tvTitle);
    }
    // For example, if only tvTitle were missing, the eight earlier checks pass and the message
    // names tvTitle's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
