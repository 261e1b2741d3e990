/*
 * Binds the sorting dialog layout R.layout.dialog_change_sorting_orger, which has a recycler of
 * sorting types, a label and a top line under a LinearLayout root. inflate builds the tree and
 * calls bind, which finds the three children in order. If any child is missing, bind throws a
 * NullPointerException naming the first absent id.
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

import com.tellenia.app.R;

public final class DialogChangeSortingOrgerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSortingTypes;

  /**
   * This uses the same id constant as the filter dialog's label. Which view it points to depends
   * on the root it was looked up from.
   */
  @NonNull
  public final TextView tvFiltersLbl;

  @NonNull
  public final View viewTopLine;

  private DialogChangeSortingOrgerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSortingTypes, @NonNull TextView tvFiltersLbl,
      @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.rvSortingTypes = rvSortingTypes;
    this.tvFiltersLbl = tvFiltersLbl;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeSortingOrgerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is returned detached. The caller must place getRoot() into
    // a dialog or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeSortingOrgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns this layout's root. The addView step
    // below makes parent required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_change_sorting_orger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeSortingOrgerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. If rvSortingTypes is missing, the label and line are never
    // searched, and the error names rvSortingTypes.
    missingId: {
      id = R.id.rvSortingTypes;
      RecyclerView rvSortingTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvSortingTypes == null) {
        break missingId;
      }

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

      // The layout's top element must be a LinearLayout for this cast. Every child argument is
      // non-null at this point.
      return new DialogChangeSortingOrgerBinding((LinearLayout) rootView, rvSortingTypes,
          tvFiltersLbl, viewTopLine);
    }
    // Reached only through a break with id set to the failed lookup, whose resource name becomes
    // part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
