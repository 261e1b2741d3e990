/*
 * Binds the views of the R.layout.app_bar layout to typed final fields, so callers reach them
 * without their own findViewById calls. Either inflate overload builds the hierarchy and passes
 * its root to bind. bind checks the root's children in a fixed order and constructs the binding
 * only when all seven are found. Otherwise it throws NullPointerException naming the first missing
 * id. An instance only holds references into the inflated hierarchy and never changes them.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenia.app.R;
import com.tellenia.app.view.FloatingSearchView;

public final class AppBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView. bind casts the root itself to ConstraintLayout for this
   * field instead of looking up a child, so a root of any other class fails there with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout appBarRoot;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ImageButton filterButton;

  @NonNull
  public final FloatingSearchView searchView;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final ImageButton sortButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView toolbarSave;

  private AppBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appBarRoot, @NonNull ImageButton backBtn,
      @NonNull ImageButton filterButton, @NonNull FloatingSearchView searchView,
      @NonNull ImageButton shareButton, @NonNull ImageButton sortButton,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView toolbarSave) {
    this.rootView = rootView;
    this.appBarRoot = appBarRoot;
    this.backBtn = backBtn;
    this.filterButton = filterButton;
    this.searchView = searchView;
    this.shareButton = shareButton;
    this.sortButton = sortButton;
    this.titleText = titleText;
    this.toolbarSave = toolbarSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params and
    // bind receives the layout's own root rather than the parent. Passing attachToParent as true
    // with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it holds the first missing view's id. For
    // example, if back_btn is found but filterButton is not, the message names filterButton and
    // the later ids are never searched.
    missingId: {
      ConstraintLayout appBarRoot = (ConstraintLayout) rootView;

      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.filterButton;
      ImageButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.search_view;
      FloatingSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.sortButton;
      ImageButton sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar_save;
      AppCompatTextView toolbarSave = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSave == null) {
        break missingId;
      }

      return new AppBarBinding((ConstraintLayout) rootView, appBarRoot, backBtn, filterButton,
          searchView, shareButton, sortButton, titleText, toolbarSave);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
