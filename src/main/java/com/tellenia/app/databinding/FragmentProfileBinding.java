/*
 * Binds the fragment_profile layout, whose root is a CoordinatorLayout rather than a
 * ConstraintLayout, so getRoot is typed to match. inflate builds the tree and passes it to bind.
 * bind checks eight children in turn and either throws a NullPointerException naming the first
 * missing one or calls the private constructor. The fields mix Material widgets, a custom AppBar
 * and a ConstraintLayout container, all final and set once per binding.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.tellenia.app.R;
import com.tellenia.app.view.AppBar;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Its type comes from the CoordinatorLayout cast in bind; callers reach it through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView leftSideGradient;

  @NonNull
  public final ImageView rightSideGradient;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Filled from the resource id toolbar_view, the one child here whose id does not match its field
   * name.
   */
  @NonNull
  public final AppBar toolbarView;

  @NonNull
  public final View underline;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ConstraintLayout viewPagerContainer;

  private FragmentProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView leftSideGradient,
      @NonNull ImageView rightSideGradient, @NonNull TabLayout tabLayout,
      @NonNull AppBar toolbarView, @NonNull View underline, @NonNull ViewPager viewPager,
      @NonNull ConstraintLayout viewPagerContainer) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.leftSideGradient = leftSideGradient;
    this.rightSideGradient = rightSideGradient;
    this.tabLayout = tabLayout;
    this.toolbarView = toolbarView;
    this.underline = underline;
    this.viewPager = viewPager;
    this.viewPagerContainer = viewPagerContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is neither given container layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so this returns the layout's own root for bind. Attaching, if
    // asked, happens through addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break leaves id at the failed lookup. With appbar and underline both absent, the exception
    // names appbar, since it is checked first.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.leftSideGradient;
      ImageView leftSideGradient = ViewBindings.findChildViewById(rootView, id);
      if (leftSideGradient == null) {
        break missingId;
      }

      id = R.id.rightSideGradient;
      ImageView rightSideGradient = ViewBindings.findChildViewById(rootView, id);
      if (rightSideGradient == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      AppBar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPagerContainer;
      ConstraintLayout viewPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a CoordinatorLayout, so any root passed
      // to bind must be one.
      return new FragmentProfileBinding((CoordinatorLayout) rootView, appbar, leftSideGradient,
          rightSideGradient, tabLayout, toolbarView, underline, viewPager, viewPagerContainer);
    }
    // getResourceName gives the package:type/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
