/*
 * Binds the collection filter dialog, which has a top line, a label, a genre recycler and a bottom
 * menu with find and reset buttons. inflate builds R.layout.dialog_change_collection_filters and
 * passes its root to bind. bind looks up the six children in field order and returns them with the
 * LinearLayout root. The first child that is absent stops the binding with an exception naming it,
 * so callers never see a partly filled binding.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tellenia.app.R;

public final class DialogChangeCollectionFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This nested LinearLayout is separate from rootView. It is found as a child, and its own
   * children, the two buttons, are also bound directly as fields.
   */
  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final MaterialButton btnFindMovies;

  @NonNull
  public final MaterialButton btnResetFilters;

  @NonNull
  public final RecyclerView rvGenres;

  @NonNull
  public final TextView tvFiltersLbl;

  @NonNull
  public final View viewTopLine;

  private DialogChangeCollectionFiltersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomMenu, @NonNull MaterialButton btnFindMovies,
      @NonNull MaterialButton btnResetFilters, @NonNull RecyclerView rvGenres,
      @NonNull TextView tvFiltersLbl, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.btnFindMovies = btnFindMovies;
    this.btnResetFilters = btnResetFilters;
    this.rvGenres = rvGenres;
    this.tvFiltersLbl = tvFiltersLbl;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeCollectionFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is the same as passing a null parent with attachToParent false, so the root
    // stays detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeCollectionFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params, and attaching stays a separate
    // step below. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_change_collection_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeCollectionFiltersBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // findChildViewById searches the whole subtree. The buttons inside bottom_menu are therefore
    // found from the root without going through bottomMenu.
    missingId: {
      id = R.id.bottom_menu;
      LinearLayout bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.btnFindMovies;
      MaterialButton btnFindMovies = ViewBindings.findChildViewById(rootView, id);
      if (btnFindMovies == null) {
        break missingId;
      }

      id = R.id.btnResetFilters;
      MaterialButton btnResetFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnResetFilters == null) {
        break missingId;
      }

      id = R.id.rvGenres;
      RecyclerView rvGenres = ViewBindings.findChildViewById(rootView, id);
      if (rvGenres == null) {
        break missingId;
      }

      // Ids are shared across layouts in the app's R class. The same tvFiltersLbl and viewTopLine
      // constants find different views when the search starts from a different root.
      id = R.id.tvFiltersLbl;
      TextView tvFiltersLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvFiltersLbl == null) {
        break missingId;
      }

      id = R.id.viewTopLine;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // All six lookups returned views. The cast requires the layout's top element to be a
      // LinearLayout, or it throws ClassCastException.
      return new DialogChangeCollectionFiltersBinding((LinearLayout) rootView, bottomMenu,
          btnFindMovies, btnResetFilters, rvGenres, tvFiltersLbl, viewTopLine);
    }
    // id is the first lookup that failed. For example, if bottom_menu is missing, the message
    // names it even when other views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
