/*
 * Inflates dialog_information and binds its btnOk RatersButton and tvMessage TextView to public
 * final fields, with the ConstraintLayout root returned by getRoot. bind looks up btnOk, then
 * tvMessage, and throws a NullPointerException naming the first one not found beneath the root.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenia.app.R;
import com.tellenia.app.view.RatersButton;

public final class DialogInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RatersButton btnOk;

  @NonNull
  public final TextView tvMessage;

  private DialogInformationBinding(@NonNull ConstraintLayout rootView, @NonNull RatersButton btnOk,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_information, parent, false);
    // attachToParent true requires a non-null parent; inflation itself never attaches, so the
    // returned root is the layout's own view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInformationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.btnOk;
      // btnOk must be a RatersButton or subclass; another class under this ID throws
      // ClassCastException at this assignment.
      RatersButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new DialogInformationBinding((ConstraintLayout) rootView, btnOk, tvMessage);
    }
    // If both views are absent only btnOk is reported, as its lookup runs first: Missing required
    // view with ID: com.tellenia.app:id/btnOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
