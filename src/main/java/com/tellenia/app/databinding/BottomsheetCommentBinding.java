/*
 * Binds R.layout.bottomsheet_comment, a LinearLayout root with two required TextView children
 * whose ids are bottom_delete_comment and bottom_edit. inflate creates the hierarchy and passes
 * the root to bind. bind looks up both ids in that order and builds the binding only when both are
 * present. Otherwise it throws NullPointerException with the missing id's resource name.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenia.app.R;

public final class BottomsheetCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomDeleteComment;

  @NonNull
  public final TextView bottomEdit;

  private BottomsheetCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomDeleteComment, @NonNull TextView bottomEdit) {
    this.rootView = rootView;
    this.bottomDeleteComment = bottomDeleteComment;
    this.bottomEdit = bottomEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. An attachToParent of true adds the root
    // afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If bottom_delete_comment is absent, the break happens before bottom_edit is searched. The
    // message therefore always names the first absent view in that order.
    missingId: {
      id = R.id.bottom_delete_comment;
      TextView bottomDeleteComment = ViewBindings.findChildViewById(rootView, id);
      if (bottomDeleteComment == null) {
        break missingId;
      }

      id = R.id.bottom_edit;
      TextView bottomEdit = ViewBindings.findChildViewById(rootView, id);
      if (bottomEdit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children were found, so a root of another
      // class fails here with ClassCastException.
      return new BottomsheetCommentBinding((LinearLayout) rootView, bottomDeleteComment, bottomEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
