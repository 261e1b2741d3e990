/*
 * Binds the fragment_comments layout to typed fields for the comment list, an autocomplete list,
 * the text input and its layout, a send label, a divider and the add-comment container. inflate
 * creates the tree and passes its root to bind, which looks up the seven child IDs and also
 * exposes the root a second time as commentsFragmentContainer. Any missing child stops binding
 * with a NullPointerException that names the missing ID. The binding holds no logic, and callers
 * work through its fields.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

/**
 * commentsFragmentContainer and getRoot refer to the same LinearLayout, so changes made through
 * either one affect the same view.
 */
public final class FragmentCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout addCommentContainer;

  @NonNull
  public final RecyclerView autoComplete;

  @NonNull
  public final RecyclerView commentRecycler;

  @NonNull
  public final LinearLayout commentsFragmentContainer;

  @NonNull
  public final TextInputLayout textField;

  /**
   * This field is an edit text despite its name. It is distinct from textField, which holds the
   * TextInputLayout.
   */
  @NonNull
  public final TextInputEditText textInputLayout;

  @NonNull
  public final TextView tvSendComment;

  @NonNull
  public final View underline;

  /**
   * bind supplies the root twice, once as rootView and once as commentsFragmentContainer.
   */
  private FragmentCommentsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout addCommentContainer, @NonNull RecyclerView autoComplete,
      @NonNull RecyclerView commentRecycler, @NonNull LinearLayout commentsFragmentContainer,
      @NonNull TextInputLayout textField, @NonNull TextInputEditText textInputLayout,
      @NonNull TextView tvSendComment, @NonNull View underline) {
    this.rootView = rootView;
    this.addCommentContainer = addCommentContainer;
    this.autoComplete = autoComplete;
    this.commentRecycler = commentRecycler;
    this.commentsFragmentContainer = commentsFragmentContainer;
    this.textField = textField;
    this.textInputLayout = textInputLayout;
    this.tvSendComment = tvSendComment;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params suited to that
    // parent, and addView then attaches it.
    View root = inflater.inflate(R.layout.fragment_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Leaving this block by break skips the constructor and lands on the throw, with id naming the
    // child that was not found.
    missingId: {
      id = R.id.addCommentContainer;
      ConstraintLayout addCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (addCommentContainer == null) {
        break missingId;
      }

      id = R.id.autoComplete;
      RecyclerView autoComplete = ViewBindings.findChildViewById(rootView, id);
      if (autoComplete == null) {
        break missingId;
      }

      id = R.id.comment_recycler;
      RecyclerView commentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (commentRecycler == null) {
        break missingId;
      }

      // The container is the root view itself, so it is obtained by casting instead of by a child
      // lookup. A non-LinearLayout root fails here, before the remaining four lookups run.
      LinearLayout commentsFragmentContainer = (LinearLayout) rootView;

      id = R.id.textField;
      TextInputLayout textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      // The declared type TextInputEditText is enforced on assignment, so a view with this ID of
      // any other class throws ClassCastException.
      TextInputEditText textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.tvSendComment;
      TextView tvSendComment = ViewBindings.findChildViewById(rootView, id);
      if (tvSendComment == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // All seven lookups have succeeded by this point, and rootView is passed both as the root
      // and as the container.
      return new FragmentCommentsBinding((LinearLayout) rootView, addCommentContainer,
          autoComplete, commentRecycler, commentsFragmentContainer, textField, textInputLayout,
          tvSendComment, underline);
    }
    // For example, if only tvSendComment is missing, id is R.id.tvSendComment, and the message
    // ends with that ID's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
