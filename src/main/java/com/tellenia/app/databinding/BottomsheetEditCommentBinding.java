/*
 * Inflates the bottomsheet_edit_comment layout and exposes its views as final fields: the
 * ConstraintLayout root, a RecyclerView, two TextViews, and a TextInputLayout with a
 * TextInputEditText. Both inflate overloads end in bind, which resolves the five child ids in a
 * fixed order. It builds the binding only when every one is found, and otherwise throws on the
 * first miss.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tellenia.app.R;

public final class BottomsheetEditCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addCommentContainer;

  @NonNull
  public final RecyclerView autoComplete;

  @NonNull
  public final TextView commentCancel;

  @NonNull
  public final TextView commentSend;

  @NonNull
  public final TextInputLayout textField;

  @NonNull
  public final TextInputEditText textInputLayout;

  private BottomsheetEditCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addCommentContainer, @NonNull RecyclerView autoComplete,
      @NonNull TextView commentCancel, @NonNull TextView commentSend,
      @NonNull TextInputLayout textField, @NonNull TextInputEditText textInputLayout) {
    this.rootView = rootView;
    this.addCommentContainer = addCommentContainer;
    this.autoComplete = autoComplete;
    this.commentCancel = commentCancel;
    this.commentSend = commentSend;
    this.textField = textField;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetEditCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes yield no LayoutParams until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetEditCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_edit_comment, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetEditCommentBinding bind(@NonNull View rootView) {
    // Returns once every view is found; otherwise id holds the first missing one.
    int id;
    missingId: {
      // No lookup here: the root itself is the container, so addCommentContainer and getRoot() are
      // the same object, and a root of another type fails this cast before any id is checked.
      ConstraintLayout addCommentContainer = (ConstraintLayout) rootView;

      // id is set before each lookup so that after a break it holds exactly the id that was not
      // found.
      id = R.id.autoComplete;
      RecyclerView autoComplete = ViewBindings.findChildViewById(rootView, id);
      if (autoComplete == null) {
        break missingId;
      }

      id = R.id.comment_cancel;
      TextView commentCancel = ViewBindings.findChildViewById(rootView, id);
      if (commentCancel == null) {
        break missingId;
      }

      id = R.id.comment_send;
      TextView commentSend = ViewBindings.findChildViewById(rootView, id);
      if (commentSend == null) {
        break missingId;
      }

      id = R.id.textField;
      // Mind the types: textField holds the TextInputLayout, while textInputLayout below holds the
      // TextInputEditText.
      TextInputLayout textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputEditText textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // The second cast repeats the one above and cannot fail once the first has succeeded.
      return new BottomsheetEditCommentBinding((ConstraintLayout) rootView, addCommentContainer,
          autoComplete, commentCancel, commentSend, textField, textInputLayout);
    }
    // A missing view is reported as a NullPointerException naming the resource, for example
    // "Missing required view with ID: com.tellenia.app:id/autoComplete".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
