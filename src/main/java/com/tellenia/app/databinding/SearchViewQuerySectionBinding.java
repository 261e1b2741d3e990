/*
 * Wraps the search_view_query_section layout, whose root is a MaterialCardView. That root holds a
 * search input, left action, clear button, progress bar and menu, along with their containers.
 * Bind resolves seven children by id, in the order of the fields. The card itself is taken from
 * the root rather than searched for. Inflate builds the tree from the resource and passes its root
 * to bind. Any missing child ends binding with a NullPointerException that names the first absent
 * id.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.arlib.floatingsearchview.util.view.MenuView;
import com.arlib.floatingsearchview.util.view.SearchInputView;
import com.google.android.material.card.MaterialCardView;
import com.tellenia.app.R;

public final class SearchViewQuerySectionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final ImageView leftAction;

  @NonNull
  public final MenuView menuView;

  @NonNull
  public final FrameLayout searchBarLeftActionContainer;

  @NonNull
  public final ProgressBar searchBarSearchProgress;

  @NonNull
  public final SearchInputView searchBarText;

  @NonNull
  public final FrameLayout searchInputParent;

  /**
   * Refers to the same card object as rootView, exposed publicly under its layout id.
   */
  @NonNull
  public final MaterialCardView searchQuerySection;

  private SearchViewQuerySectionBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView clearBtn, @NonNull ImageView leftAction, @NonNull MenuView menuView,
      @NonNull FrameLayout searchBarLeftActionContainer,
      @NonNull ProgressBar searchBarSearchProgress, @NonNull SearchInputView searchBarText,
      @NonNull FrameLayout searchInputParent, @NonNull MaterialCardView searchQuerySection) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.leftAction = leftAction;
    this.menuView = menuView;
    this.searchBarLeftActionContainer = searchBarLeftActionContainer;
    this.searchBarSearchProgress = searchBarSearchProgress;
    this.searchBarText = searchBarText;
    this.searchInputParent = searchInputParent;
    this.searchQuerySection = searchQuerySection;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewQuerySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchViewQuerySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching is done below, so bind always receives the
    // card root.
    View root = inflater.inflate(R.layout.search_view_query_section, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewQuerySectionBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so a null result leaves id naming the culprit.
    // For example, if clear_btn, left_action and menu_view resolve but
    // search_bar_left_action_container does not, the message names that container and the last
    // three lookups are skipped.
    missingId: {
      id = R.id.clear_btn;
      ImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.left_action;
      ImageView leftAction = ViewBindings.findChildViewById(rootView, id);
      if (leftAction == null) {
        break missingId;
      }

      id = R.id.menu_view;
      MenuView menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      id = R.id.search_bar_left_action_container;
      FrameLayout searchBarLeftActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLeftActionContainer == null) {
        break missingId;
      }

      id = R.id.search_bar_search_progress;
      ProgressBar searchBarSearchProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchBarSearchProgress == null) {
        break missingId;
      }

      // The lookup is typed as SearchInputView, so the layout must use that class under this id,
      // or the assignment throws ClassCastException.
      id = R.id.search_bar_text;
      SearchInputView searchBarText = ViewBindings.findChildViewById(rootView, id);
      if (searchBarText == null) {
        break missingId;
      }

      id = R.id.search_input_parent;
      FrameLayout searchInputParent = ViewBindings.findChildViewById(rootView, id);
      if (searchInputParent == null) {
        break missingId;
      }

      // The root card's own id cannot be found by a search that covers only its descendants, so
      // the root itself is cast. A root of another type throws ClassCastException here.
      MaterialCardView searchQuerySection = (MaterialCardView) rootView;

      // rootView is cast again; this argument and searchQuerySection are the same object.
      return new SearchViewQuerySectionBinding((MaterialCardView) rootView, clearBtn, leftAction,
          menuView, searchBarLeftActionContainer, searchBarSearchProgress, searchBarText,
          searchInputParent, searchQuerySection);
    }
    // Reached only through a break; the message carries the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
