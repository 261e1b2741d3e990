/*
 * Gives typed access to the fragment_crew layout: a ConstraintLayout root, two RecyclerViews and a
 * text view. The inflate overloads build the view tree and hand its root to bind. bind finds each
 * child by id and returns a binding with every field set, or throws naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenia.app.R;

public final class FragmentCrewBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it as a ConstraintLayout
   * rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView crewRecycler;

  @NonNull
  public final RecyclerView promoteRecycler;

  @NonNull
  public final AppCompatTextView trendingActors;

  private FragmentCrewBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final RecyclerView crewRecycler, @NonNull final RecyclerView promoteRecycler,
      @NonNull final AppCompatTextView trendingActors) {
    this.rootView = rootView;
    this.crewRecycler = crewRecycler;
    this.promoteRecycler = promoteRecycler;
    this.trendingActors = trendingActors;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrewBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToParent is not forwarded here: the parent, if given, only supplies layout params to
    // the root. Attaching is done below by addView, which needs a non-null parent when the flag is
    // true.
    final View root = inflater.inflate(R.layout.fragment_crew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrewBinding bind(@NonNull final View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each step writes id before its lookup, so a break leaves id holding the view that was
    // absent. For example, with promote_recycler missing, the crew_recycler step passes, id
    // becomes R.id.promote_recycler, the lookup yields null, and that id's name is reported.
    missingId: {
      id = R.id.crew_recycler;
      final RecyclerView crewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (crewRecycler == null) {
        break missingId;
      }

      id = R.id.promote_recycler;
      final RecyclerView promoteRecycler = ViewBindings.findChildViewById(rootView, id);
      if (promoteRecycler == null) {
        break missingId;
      }

      id = R.id.trending_actors;
      final AppCompatTextView trendingActors = ViewBindings.findChildViewById(rootView, id);
      if (trendingActors == null) {
        break missingId;
      }

      return new FragmentCrewBinding((ConstraintLayout) rootView, crewRecycler, promoteRecycler,
          trendingActors);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
