/*
 * Binds the item_comment layout: a comment row with user info, comment text, like and reply
 * controls, and a container for original text with show and hide labels. inflate creates the root
 * and calls bind. bind looks up fifteen descendants by id, one after another. It also takes the
 * root itself for the motionLayout field, so that field and getRoot return the same object. The
 * first missing id aborts binding with an exception.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tellenia.app.R;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton commentBtn;

  @NonNull
  public final AppCompatTextView commentLabel;

  @NonNull
  public final ConstraintLayout commentReply;

  @NonNull
  public final TextView hideOriginalLabel;

  @NonNull
  public final ShapeableImageView ivCommentImage;

  /**
   * Typed as a plain View, so the lookup accepts a view of any class with this id.
   */
  @NonNull
  public final View leftSideLine;

  @NonNull
  public final AppCompatImageButton likeBtn;

  @NonNull
  public final ConstraintLayout likeComment;

  @NonNull
  public final AppCompatTextView likeLabel;

  /**
   * Same object as rootView. bind fills it from the root itself instead of a descendant lookup.
   */
  @NonNull
  public final ConstraintLayout motionLayout;

  @NonNull
  public final ConstraintLayout originalContainer;

  @NonNull
  public final TextView originalDescription;

  @NonNull
  public final TextView proLabel;

  @NonNull
  public final TextView showOriginalLabel;

  @NonNull
  public final TextView tvCommentText;

  @NonNull
  public final TextView tvUserName;

  /**
   * The parameter order must match the argument order in bind. Several parameters share a type, so
   * a swap there would still compile but store views in the wrong fields.
   */
  private ItemCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton commentBtn, @NonNull AppCompatTextView commentLabel,
      @NonNull ConstraintLayout commentReply, @NonNull TextView hideOriginalLabel,
      @NonNull ShapeableImageView ivCommentImage, @NonNull View leftSideLine,
      @NonNull AppCompatImageButton likeBtn, @NonNull ConstraintLayout likeComment,
      @NonNull AppCompatTextView likeLabel, @NonNull ConstraintLayout motionLayout,
      @NonNull ConstraintLayout originalContainer, @NonNull TextView originalDescription,
      @NonNull TextView proLabel, @NonNull TextView showOriginalLabel, @NonNull TextView tvCommentText,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.commentBtn = commentBtn;
    this.commentLabel = commentLabel;
    this.commentReply = commentReply;
    this.hideOriginalLabel = hideOriginalLabel;
    this.ivCommentImage = ivCommentImage;
    this.leftSideLine = leftSideLine;
    this.likeBtn = likeBtn;
    this.likeComment = likeComment;
    this.likeLabel = likeLabel;
    this.motionLayout = motionLayout;
    this.originalContainer = originalContainer;
    this.originalDescription = originalDescription;
    this.proLabel = proLabel;
    this.showOriginalLabel = showOriginalLabel;
    this.tvCommentText = tvCommentText;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so a non-null parent only provides layout params. The manual
    // addView below needs a non-null parent when attaching.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Fifteen lookups run in the order below. Breaking at any one of them skips the rest, so
      // only the first missing id is ever reported.
      id = R.id.comment_btn;
      AppCompatImageButton commentBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentBtn == null) {
        break missingId;
      }

      id = R.id.comment_label;
      AppCompatTextView commentLabel = ViewBindings.findChildViewById(rootView, id);
      if (commentLabel == null) {
        break missingId;
      }

      id = R.id.comment_reply;
      ConstraintLayout commentReply = ViewBindings.findChildViewById(rootView, id);
      if (commentReply == null) {
        break missingId;
      }

      id = R.id.hide_original_label;
      TextView hideOriginalLabel = ViewBindings.findChildViewById(rootView, id);
      if (hideOriginalLabel == null) {
        break missingId;
      }

      id = R.id.ivCommentImage;
      ShapeableImageView ivCommentImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentImage == null) {
        break missingId;
      }

      id = R.id.left_side_line;
      // Any view class satisfies this lookup, because the target type is View.
      View leftSideLine = ViewBindings.findChildViewById(rootView, id);
      if (leftSideLine == null) {
        break missingId;
      }

      id = R.id.like_btn;
      AppCompatImageButton likeBtn = ViewBindings.findChildViewById(rootView, id);
      if (likeBtn == null) {
        break missingId;
      }

      id = R.id.like_comment;
      ConstraintLayout likeComment = ViewBindings.findChildViewById(rootView, id);
      if (likeComment == null) {
        break missingId;
      }

      id = R.id.like_label;
      AppCompatTextView likeLabel = ViewBindings.findChildViewById(rootView, id);
      if (likeLabel == null) {
        break missingId;
      }

      // The root is not searched for. It is cast directly, and id is left untouched, because
      // nothing here can fail as a missing view. A root that is not a ConstraintLayout throws
      // ClassCastException instead.
      ConstraintLayout motionLayout = (ConstraintLayout) rootView;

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

      id = R.id.show_original_label;
      TextView showOriginalLabel = ViewBindings.findChildViewById(rootView, id);
      if (showOriginalLabel == null) {
        break missingId;
      }

      id = R.id.tvCommentText;
      TextView tvCommentText = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentText == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as motionLayout, so both fields refer
      // to the same view.
      return new ItemCommentBinding((ConstraintLayout) rootView, commentBtn, commentLabel,
          commentReply, hideOriginalLabel, ivCommentImage, leftSideLine, likeBtn, likeComment,
          likeLabel, motionLayout, originalContainer, originalDescription, proLabel,
          showOriginalLabel, tvCommentText, tvUserName);
    }
    // id holds the last id assigned before the break, for example R.id.proLabel if that lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
