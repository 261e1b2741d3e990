/*
 * Gives typed access to the views of the view_timeline_comments layout: commenter image and name,
 * the response text, the original-text container with its description and show and hide labels, a
 * side line, a pro label and a see-more link. Both inflate overloads build the tree and hand it to
 * bind, which can also wrap a tree made elsewhere. bind resolves each child by id in a fixed order
 * and throws at the first one that is absent. The root is stored both as the private root and as
 * the public commentsView field.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tellenia.app.R;

public final class ViewTimelineCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView commentImage;

  @NonNull
  public final AppCompatTextView commentResponse;

  /**
   * Holds the root view itself, not a child, so commentsView and getRoot() always return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout commentsView;

  @NonNull
  public final TextView hideOriginalLabel;

  /**
   * Typed as plain View because the binding only needs it as a generic view, so its actual class
   * in the layout may be any View subclass.
   */
  @NonNull
  public final View leftSideLine;

  @NonNull
  public final TextView nameTextview;

  @NonNull
  public final ConstraintLayout originalContainer;

  @NonNull
  public final TextView originalDescription;

  @NonNull
  public final TextView proLabel;

  @NonNull
  public final AppCompatTextView seeMoreCommentsTextview;

  @NonNull
  public final TextView showOriginalLabel;

  private ViewTimelineCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView commentImage, @NonNull AppCompatTextView commentResponse,
      @NonNull ConstraintLayout commentsView, @NonNull TextView hideOriginalLabel,
      @NonNull View leftSideLine, @NonNull TextView nameTextview,
      @NonNull ConstraintLayout originalContainer, @NonNull TextView originalDescription,
      @NonNull TextView proLabel, @NonNull AppCompatTextView seeMoreCommentsTextview,
      @NonNull TextView showOriginalLabel) {
    this.rootView = rootView;
    this.commentImage = commentImage;
    this.commentResponse = commentResponse;
    this.commentsView = commentsView;
    this.hideOriginalLabel = hideOriginalLabel;
    this.leftSideLine = leftSideLine;
    this.nameTextview = nameTextview;
    this.originalContainer = originalContainer;
    this.originalDescription = originalDescription;
    this.proLabel = proLabel;
    this.seeMoreCommentsTextview = seeMoreCommentsTextview;
    this.showOriginalLabel = showOriginalLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimelineCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimelineCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the comment layout itself rather than the parent; the
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.view_timeline_comments, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimelineCommentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Ids are checked in the order of the fields, so if both comment_image and proLabel are
      // missing, the exception names comment_image.
      id = R.id.comment_image;
      ShapeableImageView commentImage = ViewBindings.findChildViewById(rootView, id);
      if (commentImage == null) {
        break missingId;
      }

      id = R.id.commentResponse;
      AppCompatTextView commentResponse = ViewBindings.findChildViewById(rootView, id);
      if (commentResponse == null) {
        break missingId;
      }

      // commentsView is taken from the root itself, not by id lookup, so it has no null check; the
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout commentsView = (ConstraintLayout) rootView;

      // The lookups resume here; commentsView did not change id, so a failure from this point on
      // reports hide_original_label or a later view.
      id = R.id.hide_original_label;
      TextView hideOriginalLabel = ViewBindings.findChildViewById(rootView, id);
      if (hideOriginalLabel == null) {
        break missingId;
      }

      id = R.id.left_side_line;
      View leftSideLine = ViewBindings.findChildViewById(rootView, id);
      if (leftSideLine == null) {
        break missingId;
      }

      id = R.id.name_textview;
      TextView nameTextview = ViewBindings.findChildViewById(rootView, id);
      if (nameTextview == null) {
        break missingId;
      }

      id = R.id.original_container;
      ConstraintLayout originalContainer = ViewBindings.findChildViewById(rootView, id);
      if (originalContainer == null) {
        break missingId;
      }

      id = R.id.original_description;
      TextView originalDescription = ViewBindings.findChildViewById(rootView, id);
      if (originalDescription == null) {
        break missingId;
      }

      id = R.id.proLabel;
      TextView proLabel = ViewBindings.findChildViewById(rootView, id);
      if (proLabel == null) {
        break missingId;
      }

      id = R.id.see_more_comments_textview;
      AppCompatTextView seeMoreCommentsTextview = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreCommentsTextview == null) {
        break missingId;
      }

      id = R.id.show_original_label;
      TextView showOriginalLabel = ViewBindings.findChildViewById(rootView, id);
      if (showOriginalLabel == null) {
        break missingId;
      }

      // All ten lookups and the root cast have passed; the root is passed twice, once as rootView
      // and once as commentsView.
      return new ViewTimelineCommentsBinding((ConstraintLayout) rootView, commentImage,
          commentResponse, commentsView, hideOriginalLabel, leftSideLine, nameTextview,
          originalContainer, originalDescription, proLabel, seeMoreCommentsTextview,
          showOriginalLabel);
    }
    // The id left by the failed step becomes a readable name such as ...:id/proLabel for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
