/*
 * Gives typed access to the comments screen header, which holds images, a like button and count, a
 * rating view, a followings recycler, action buttons and a user view. inflate builds
 * R.layout.comments_fragment_header and passes its root to bind. bind looks up each required child
 * by id in a fixed order, and the first one missing aborts construction. The one container field
 * is not looked up. It is the root itself, cast to ConstraintLayout, so getRoot() and
 * commentsFragmentContainer return the same object.
 */
package com.tellenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.tellenia.app.R;
import com.tellenia.app.view.RatingView;
import com.tellenia.app.view.TimelineUserView;

/**
 * Instances exist only through bind, since the constructor is private. Every public field is final
 * and refers to a view inside the tree rooted at getRoot().
 */
public final class CommentsFragmentHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton addBtn;

  @NonNull
  public final MaterialButton addToWatchButton;

  /**
   * This is the same object as rootView, which bind casts from the root rather than finding as a
   * child.
   */
  @NonNull
  public final ConstraintLayout commentsFragmentContainer;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final AppCompatImageView imageBackground;

  @NonNull
  public final AppCompatImageView imageview;

  @NonNull
  public final MaterialCardView imageviewCard;

  @NonNull
  public final AppCompatImageButton likeBtn;

  @NonNull
  public final AppCompatTextView likesView;

  @NonNull
  public final MaterialButton moreOptionsButton;

  @NonNull
  public final View rateAndToWatchContainerDivider;

  @NonNull
  public final RecyclerView rateFollowingsRecycler;

  @NonNull
  public final MaterialButton rateItButton;

  @NonNull
  public final RatingView ratingView;

  @NonNull
  public final View subImageviewContainer;

  @NonNull
  public final View subImageviewContainerDivider;

  @NonNull
  public final TimelineUserView userView;

  /**
   * Each argument is stored unchanged. bind passes the root twice, once as rootView and once as
   * commentsFragmentContainer.
   */
  private CommentsFragmentHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton addBtn, @NonNull MaterialButton addToWatchButton,
      @NonNull ConstraintLayout commentsFragmentContainer, @NonNull AppCompatTextView date,
      @NonNull AppCompatTextView headerText, @NonNull AppCompatImageView imageBackground,
      @NonNull AppCompatImageView imageview, @NonNull MaterialCardView imageviewCard,
      @NonNull AppCompatImageButton likeBtn, @NonNull AppCompatTextView likesView,
      @NonNull MaterialButton moreOptionsButton, @NonNull View rateAndToWatchContainerDivider,
      @NonNull RecyclerView rateFollowingsRecycler, @NonNull MaterialButton rateItButton,
      @NonNull RatingView ratingView, @NonNull View subImageviewContainer,
      @NonNull View subImageviewContainerDivider, @NonNull TimelineUserView userView) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.addToWatchButton = addToWatchButton;
    this.commentsFragmentContainer = commentsFragmentContainer;
    this.date = date;
    this.headerText = headerText;
    this.imageBackground = imageBackground;
    this.imageview = imageview;
    this.imageviewCard = imageviewCard;
    this.likeBtn = likeBtn;
    this.likesView = likesView;
    this.moreOptionsButton = moreOptionsButton;
    this.rateAndToWatchContainerDivider = rateAndToWatchContainerDivider;
    this.rateFollowingsRecycler = rateFollowingsRecycler;
    this.rateItButton = rateItButton;
    this.ratingView = ratingView;
    this.subImageviewContainer = subImageviewContainer;
    this.subImageviewContainerDivider = subImageviewContainerDivider;
    this.userView = userView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentsFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and nothing is attached;
    // the caller adds getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentsFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater, so whether the root joins parent depends only on
    // attachToParent. If that flag is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.comments_fragment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentsFragmentHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The lookups run in the order of the field names. Only the first view that is missing gets
    // reported, and views after it are never searched.
    missingId: {
      id = R.id.add_btn;
      AppCompatImageButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.addToWatchButton;
      MaterialButton addToWatchButton = ViewBindings.findChildViewById(rootView, id);
      if (addToWatchButton == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because it is the container itself. If the
      // layout's top element is not a ConstraintLayout, this throws ClassCastException after the
      // two button lookups have already succeeded.
      ConstraintLayout commentsFragmentContainer = (ConstraintLayout) rootView;

      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.header_text;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.image_background;
      AppCompatImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.imageview;
      AppCompatImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.imageview_card;
      MaterialCardView imageviewCard = ViewBindings.findChildViewById(rootView, id);
      if (imageviewCard == null) {
        break missingId;
      }

      id = R.id.like_btn;
      AppCompatImageButton likeBtn = ViewBindings.findChildViewById(rootView, id);
      if (likeBtn == null) {
        break missingId;
      }

      id = R.id.likes_view;
      AppCompatTextView likesView = ViewBindings.findChildViewById(rootView, id);
      if (likesView == null) {
        break missingId;
      }

      id = R.id.moreOptionsButton;
      MaterialButton moreOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsButton == null) {
        break missingId;
      }

      // Dividers and the sub-image container are kept as plain View, so callers get only base View
      // methods on them, such as visibility changes.
      id = R.id.rate_and_to_watch_container_divider;
      View rateAndToWatchContainerDivider = ViewBindings.findChildViewById(rootView, id);
      if (rateAndToWatchContainerDivider == null) {
        break missingId;
      }

      id = R.id.rate_followings_recycler;
      RecyclerView rateFollowingsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rateFollowingsRecycler == null) {
        break missingId;
      }

      id = R.id.rateItButton;
      MaterialButton rateItButton = ViewBindings.findChildViewById(rootView, id);
      if (rateItButton == null) {
        break missingId;
      }

      id = R.id.rating_view;
      // The lookup's result is typed by the variable it is assigned to. If the view with this id
      // is not a RatingView, the assignment throws ClassCastException instead of taking the null
      // branch.
      RatingView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.sub_imageview_container;
      View subImageviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (subImageviewContainer == null) {
        break missingId;
      }

      id = R.id.sub_imageview_container_divider;
      View subImageviewContainerDivider = ViewBindings.findChildViewById(rootView, id);
      if (subImageviewContainerDivider == null) {
        break missingId;
      }

      id = R.id.user_view;
      // Like ratingView, this is a project view type. A mismatch between the layout's class and
      // TimelineUserView surfaces as a cast failure here.
      TimelineUserView userView = ViewBindings.findChildViewById(rootView, id);
      if (userView == null) {
        break missingId;
      }

      // All seventeen child lookups succeeded, so every argument is non-null and satisfies the
      // constructor's @NonNull contract.
      return new CommentsFragmentHeaderBinding((ConstraintLayout) rootView, addBtn, addToWatchButton,
          commentsFragmentContainer, date, headerText, imageBackground, imageview, imageviewCard,
          likeBtn, likesView, moreOptionsButton, rateAndToWatchContainerDivider,
          rateFollowingsRecycler, rateItButton, ratingView, subImageviewContainer,
          subImageviewContainerDivider, userView);
    }
    // id still holds the constant of the failed lookup. getResourceName turns it into a
    // package:type/name string, which the message then names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
