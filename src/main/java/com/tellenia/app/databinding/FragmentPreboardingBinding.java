/*
 * Binds the fragment_preboarding layout: two Button fields, an IndicatorView and a ViewPager2
 * under a ConstraintLayout root. inflate builds the view tree and passes it to bind. bind resolves
 * the four children in a fixed order and throws a NullPointerException naming the first missing
 * id. Otherwise it returns a binding whose final fields never change.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tellenia.app.R;
import com.zhpan.indicator.IndicatorView;

public final class FragmentPreboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cvNext;

  @NonNull
  public final Button cvSkip;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ViewPager2 preboardingViewPager;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private FragmentPreboardingBinding(@NonNull ConstraintLayout rootView, @NonNull Button cvNext,
      @NonNull Button cvSkip, @NonNull IndicatorView indicatorView,
      @NonNull ViewPager2 preboardingViewPager) {
    this.rootView = rootView;
    this.cvNext = cvNext;
    this.cvSkip = cvSkip;
    this.indicatorView = indicatorView;
    this.preboardingViewPager = preboardingViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by this call. When attachToParent is true it is added with
    // addView afterwards, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_preboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreboardingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The lookups run cvNext, cvSkip, indicatorView, preboardingViewPager, so when several are
    // absent the earliest one is reported.
    missingId: {
      id = R.id.cvNext;
      Button cvNext = ViewBindings.findChildViewById(rootView, id);
      if (cvNext == null) {
        break missingId;
      }

      id = R.id.cvSkip;
      Button cvSkip = ViewBindings.findChildViewById(rootView, id);
      if (cvSkip == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.preboardingViewPager;
      ViewPager2 preboardingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (preboardingViewPager == null) {
        break missingId;
      }

      return new FragmentPreboardingBinding((ConstraintLayout) rootView, cvNext, cvSkip,
          indicatorView, preboardingViewPager);
    }
    // Resolves the id of the failed lookup to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
